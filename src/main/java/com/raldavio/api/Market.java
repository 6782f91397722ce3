package com.raldavio.api;

/**
 * The store an app came from, named by the installer's package name (null when unknown).
 */
public class Market {
    private final String packageName;

    public Market(String installerPackageName) {
        this.packageName = installerPackageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
