/*
 * Queued log task: it runs the callback with its context and bridge, and the argument list is
 * prefixed with this task during the call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class LogTask extends EventTask {
	private List args;
	private EventCallback callback;
	private EventContext context;
	private EventBridge bridge;

	LogTask(List args, EventCallback callback, EventContext context, EventBridge bridge) {
		this.args = args;
		this.callback = callback;
		this.context = context;
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		// The task is added at index 0 and removed afterwards. This needs a modifiable list, and
		// the removal is skipped if invoke throws.
		args.add(0, this);
		callback.invoke(context, bridge, args);
		args.remove(0);
	}

}
