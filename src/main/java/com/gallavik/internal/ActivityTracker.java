/*
 * Holds one shared flag that other threads read; volatile makes each write visible to them.
 */
package com.gallavik.internal;

public class ActivityTracker {
    /**
     * False until the user has agreed to the privacy terms; the embedding game sets it.
     */
    public static volatile boolean isHavePrivacy = false;
}
