package com.raldavio;

/**
 * Holds the ApiInfo that the runtime asks for device and app facts.
 */
public class ApiInfoFactory {
    private static ApiInfo apiInfo;

    public static void register(ApiInfo info) {
        apiInfo = info;
    }

    public static ApiInfo getApiInfo() {
        return apiInfo;
    }
}
