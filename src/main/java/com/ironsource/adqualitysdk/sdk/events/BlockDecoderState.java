/*
 * Holds one static counter shared by callers, with a lock object for guarding it.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class BlockDecoderState {

	static final Object lock = new Object();
	static int index;

}
