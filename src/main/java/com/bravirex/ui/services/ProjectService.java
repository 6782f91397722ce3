package com.bravirex.ui.services;

// The open project: its folder and build flavour. Only what LogCatBrowser reads; opening and closing
// projects come with the file browser ([files]), whose fuller service takes this one's place.
public class ProjectService {

    private String currentAppHome;
    private String flavor;

    public String getCurrentAppHome() {
        return currentAppHome;
    }

    public String getFlavor() {
        return flavor;
    }
}
