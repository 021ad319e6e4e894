/*
 * Keeps the base address and the auth address in two static fields and derives every endpoint from
 * them at call time. A setter call therefore affects only the URLs asked for afterwards.
 */
package com.jaltato.x5.api;

/**
 * Server addresses. Every URL the app uses is built from the base address: the API
 * (getEirApiUrl), images and the update APK (getBaseUrl plus a path), and the auth server unless
 * it is set to an absolute address. Release builds never call the setters, so the defaults are
 * the release servers.
 */
public class ServerUrls {

    /** Release server. */
    public static final String mainUrl = "https://app.jaltato.com/";
    /** Test server. */
    public static final String lanUrl = "https://test.jaltato.com/";
    /** Release auth server. */
    public static final String authUrl = "https://auth.jaltato.com/";
    /** Auth server of the test environments: relative, so it lives on the base address's server. */
    public static final String intranetUrl = "auth/";

    private static String baseUrl = mainUrl;
    private static String authServerUrl = authUrl;

    /**
     * Accepts a full URL or a bare "host:port" as typed in the environment picker. "http://" is
     * added when no scheme is given, and a trailing "/" when missing.
     */
    public static void setBaseUrl(String url) {
        String value = url == null ? "" : url.trim();
        if (!value.startsWith("http://") && !value.startsWith("https://")) {
            value = "http://" + value;
        }
        if (!value.endsWith("/")) {
            // Needed because getEirApiUrl and getAuthServerUrl append paths directly after the
            // base.
            value = value + "/";
        }
        baseUrl = value;
    }

    /** Ends with "/". */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /** An absolute address, or a path relative to the base address (see intranetUrl). */
    public static void setAuthServerUrl(String url) {
        authServerUrl = url;
    }

    /** Ends with "/". */
    public static String getAuthServerUrl() {
        if (authServerUrl.startsWith("http://") || authServerUrl.startsWith("https://")) {
            return authServerUrl;
        }
        return baseUrl + authServerUrl;
    }

    /** Base URL of ApiService. Ends with "/". */
    public static String getEirApiUrl() {
        // Relies on baseUrl ending with "/", which both the default and setBaseUrl ensure.
        return baseUrl + "api/";
    }
}
