/*
 * Queued form of an attach or detach notification: when the queue runs it, it invokes the stored
 * callback with the listener's context and bridge and the prepared list.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class AttachTask extends EventTask {

	private AttachListener listener;
	private EventCallback callback;
	private List args;

	AttachTask(AttachListener listener, EventCallback callback, List args) {
		this.listener = listener;
		this.callback = callback;
		this.args = args;
	}

	@Override
	public final void run() {
		callback.invoke(listener.context, listener.bridge, args);
	}

}
