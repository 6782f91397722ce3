package com.bravirex.appwizard.runtime.model;

// One section of the app wizard: a layout of the project, by its name in res/layout.
public class SectionInfo {

    private final String title;
    private final String layout;
    private final int id;

    public SectionInfo(String title, String layout, int id) {
        this.title = title;
        this.layout = layout;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getLayout() {
        return layout;
    }

    public int getId() {
        return id;
    }
}
