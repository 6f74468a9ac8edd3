/*
 * Picks the base API and web addresses. A JVM system property wins when it is set; otherwise the
 * constant flag chooses between the two built-in host pairs.
 */
package com.fenrirex.edu.config;

public class HttpConfig {
    private static final boolean HOST_FLAG = true;
    private static final String USER_HOST = "https://api.edu-portal.example/api/";
    private static final String USER_WEB_HOST = "http://www.edu-portal.example/html/app/";
    private static final String DEBUG_HOST = "http://192.168.0.119:10081/api/";
    private static final String DEBUG_WEB_HOST = "http://192.168.0.119:10081/zp/public/";
    public static final int SUCCESS = 1;

    public static String BASE_HOST() {
        // For example, running with the edu.api.host property set returns that value as is,
        // without checking the flag; BASE_WEB_HOST does the same with edu.web.host.
        String url = System.getProperty("edu.api.host");
        if (url != null) return url;
        if (HOST_FLAG) {
            url = USER_HOST;
        } else {
            url = DEBUG_HOST;
        }
        return url;
    }

    public static String BASE_WEB_HOST() {
        String url = System.getProperty("edu.web.host");
        if (url != null) return url;
        if (HOST_FLAG) {
            url = USER_WEB_HOST;
        } else {
            url = DEBUG_WEB_HOST;
        }
        return url;
    }
}
