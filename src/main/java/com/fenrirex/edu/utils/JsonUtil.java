package com.fenrirex.edu.utils;

import com.fenrirex.edu.config.HttpConfig;

import org.json.JSONObject;

/**
 * Reads the reply envelope {"status":..,"msg":..,"data":..}.
 */
public class JsonUtil {

    /**
     * true when the reply's status equals HttpConfig.SUCCESS; a reply that is not JSON is not OK.
     */
    public static boolean isOK(String json) {
        try {
            // A reply without status reads as -1.
            return new JSONObject(json).optInt("status", -1) == HttpConfig.SUCCESS;
        } catch (Exception e) {
            return false;
        }
    }
}
