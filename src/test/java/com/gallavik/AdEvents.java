/*
 * Records every load and show callback in order as a string, so tests can compare the whole list;
 * it also prints each one to standard output.
 */
package com.gallavik;

import com.gallavik.ad.AdLoadListener;
import com.gallavik.ad.AdShowListener;

import org.json.JSONObject;

import java.util.ArrayList;

/** Listens to an ad as the embedding game would: keeps and prints each callback. */
public class AdEvents extends ArrayList<String> implements AdLoadListener, AdShowListener {

    private void record(String event) {
        System.out.println("host: " + event);
        add(event);
    }

    @Override
    public void onLoaded() {
        record("loaded");
    }

    @Override
    public void onTimeout() {
        record("timeout");
    }

    @Override
    public void onError(String msg) {
        // Load errors and show errors both land here, so both appear as "error <msg>" and cannot
        // be told apart in the list.
        record("error " + msg);
    }

    @Override
    public void onClose() {
        record("closed");
    }

    @Override
    public void onShown(JSONObject data) {
        // data is written with its toString, so a show with no price reads as: shown {"Ecpm":0}.
        record("shown " + data);
    }
}
