package com.raldavio.api;

/**
 * Another app on the device: where it came from, its id, and whether it shares our signing key.
 */
public class AppInfo {
    private final Market market;
    private final String applicationId;
    private final boolean signedBySameKey;

    public AppInfo(Market market, String applicationId, boolean signedBySameKey) {
        this.market = market;
        this.applicationId = applicationId;
        this.signedBySameKey = signedBySameKey;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
