package com.raldavio.api;

/**
 * A product sold inside the app, and the market that sells it.
 */
public class InAppProduct {
    private String productId;
    private Market market;

    public String getProductId() {
        return productId;
    }

    public Market getMarket() {
        return market;
    }
}
