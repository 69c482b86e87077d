/*
 * Holds two static counters shared by callers, with a lock object for guarding them.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class TableDecoderState {

	static final Object lock = new Object();
	static int length;
	static int index;

}
