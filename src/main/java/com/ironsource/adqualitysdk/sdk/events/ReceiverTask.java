package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask extends EventTask {

	private ReceiverCallback outer;
	private Context context;
	private Intent intent;

	ReceiverTask(ReceiverCallback outer, Context context, Intent intent) {
		this.outer = outer;
		this.context = context;
		this.intent = intent;
	}

	@Override
	public final void run() {
		ReceiverCallback.deliver(outer, outer.callback, outer.context, outer.cacheHandler, outer.taskList, context, intent);
	}

}
