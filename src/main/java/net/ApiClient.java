package net;

import okhttp3.OkHttpClient;

/**
 * Holds the base URL of an API and the HTTP client, one shared by every ApiClient as okhttp
 * advises.
 */
public class ApiClient {
    private static OkHttpClient shared;

    public final String baseUrl;

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Synchronized so that concurrent first calls still create only one client.
     */
    public static synchronized OkHttpClient client() {
        if (shared == null) {
            shared = new OkHttpClient();
        }
        return shared;
    }
}
