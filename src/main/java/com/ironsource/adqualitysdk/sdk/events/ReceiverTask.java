/*
 * Holds one broadcast's context and intent so that the receiver's delivery can run later as a
 * task.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask extends EventTask {

	private ReceiverCallback receiver;
	private Context context;
	private Intent intent;

	ReceiverTask(ReceiverCallback receiver, Context context, Intent intent) {
		this.receiver = receiver;
		this.context = context;
		this.intent = intent;
	}

	@Override
	public final void run() {
		// The receiver's callback, context, bridge and bound args are read when the task runs, not
		// when it is created; the broadcast's own context and intent are passed on with them.
		ReceiverCallback.deliver(receiver, receiver.callback, receiver.context, receiver.bridge, receiver.boundArgs, context, intent);
	}

}
