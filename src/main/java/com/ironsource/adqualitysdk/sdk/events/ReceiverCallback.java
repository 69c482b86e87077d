/*
 * Broadcast receiver that passes each received intent to a callback. The argument list comes from
 * the bound arguments plus the receiver, the Android Context and the intent. Direct mode invokes
 * inline within onReceive; otherwise a ReceiverTask with the receiver, context and intent is
 * posted to EventQueue. Unlike the view listeners, onReceive catches nothing.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverCallback extends BroadcastReceiver {
	private ViewEventHelper viewHelper;
	private boolean direct;

	final EventCallback callback;
	/**
	 * This is the event context, separate from the Android Context given to onReceive, hence
	 * this.context there.
	 */
	final EventContext context;
	final EventBridge bridge;
	final List boundArgs;

	ReceiverCallback(ViewEventHelper viewHelper, boolean directCallback, EventCallback callback, EventContext context, EventBridge bridge, List boundArgs) {
		this.viewHelper = viewHelper;
		this.direct = directCallback;
		this.callback = callback;
		this.context = context;
		this.bridge = bridge;
		this.boundArgs = boundArgs;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (direct) callback.invoke(this.context, this.bridge, ViewEventHelper.invokeWithArgs(boundArgs, new Object[]{this, context, intent}));
		else EventQueue.post(new ReceiverTask(this, context, intent));
	}

	/**
	 * Builds the same argument list as the direct path of onReceive, with every value taken from
	 * parameters rather than instance fields.
	 */
	static void deliver(ReceiverCallback receiver, EventCallback callback, EventContext eventContext, EventBridge bridge, List boundArgs, Context context, Intent intent) {
		callback.invoke(eventContext, bridge, ViewEventHelper.invokeWithArgs(boundArgs, new Object[]{receiver, context, intent}));
	}

}
