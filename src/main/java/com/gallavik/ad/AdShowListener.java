/*
 * Lists the callbacks a shown ad reports through: closed, shown with a JSON payload, or an error.
 */
package com.gallavik.ad;

import org.json.JSONObject;

public interface AdShowListener {

    void onClose();

    void onShown(JSONObject data);

    void onError(String msg);
}
