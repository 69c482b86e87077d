/*
 * Stand-in for the GroMore mediation SDK, which is not rebuilt here: written from this app's
 * calls only, so that its ad code runs (see README).
 */
package com.bytedance.msdk.api;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
