package com.raldavio.api;

/**
 * The campaign that sent the user to the store page of this app.
 */
public class MarketReferrer {
    private boolean pcampaignid;
    private String source;
    private String medium;

    public boolean isPcampaignid() {
        return pcampaignid;
    }

    public String getSource() {
        return source;
    }

    public String getMedium() {
        return medium;
    }
}
