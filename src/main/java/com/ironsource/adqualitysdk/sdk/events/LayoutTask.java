/*
 * Carries one layout event's arguments so they can be delivered later; run passes them, with its
 * listener's context and bridge, to the listener's callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class LayoutTask extends EventTask {

	private LayoutListener listener;
	private List args;

	LayoutTask(LayoutListener listener, List args) {
		this.listener = listener;
		this.args = args;
	}

	@Override
	public final void run() {
		listener.callback.invoke(listener.context, listener.bridge, args);
	}

}
