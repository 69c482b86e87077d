/*
 * Holds two static ints shared by callers, with a lock object for guarding them.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class XorDecoderState {

	static final Object lock = new Object();
	static int key;
	static int index;

}
