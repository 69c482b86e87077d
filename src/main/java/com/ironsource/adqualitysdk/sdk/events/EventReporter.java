/*
 * Sends an error message and its throwable to logcat under the caller's tag.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.util.Log;

final class EventReporter {

	static void reportError(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}

}
