package com.telbemex.NetWork;

/**
 * Where the app's API lives. The base URL is a setting, the system property "telbemex.api"
 * (for example http://127.0.0.1:PORT as the tests and the start set it); no address is fixed here.
 */
public class HttpConfig {

    public static boolean isTest = false;

    public static final String API_PROPERTY = "telbemex.api";

    /**
     * Read on every request, so a change of the setting takes effect at once.
     */
    public static String getBaseUrl() {
        return System.getProperty(API_PROPERTY, "YOUR_API_BASE_URL");
    }
}
