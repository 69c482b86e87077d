/*
 * Builds a JSON object with one entry, and logs a failed put instead of throwing it.
 */
package com.gallavik.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectUtils {

    /**
     * A new JSONObject holding the one value.
     */
    public static JSONObject putDoubleToNew(String key, Double value) {
        JSONObject json = new JSONObject();
        try {
            // NaN or infinite values make put throw JSONException, and a null value removes the
            // key; in both cases the object comes back empty.
            json.put(key, value);
        } catch (JSONException e) {
            LogUtils.e(true, "putDoubleToNew error = " + e);
        }
        return json;
    }
}
