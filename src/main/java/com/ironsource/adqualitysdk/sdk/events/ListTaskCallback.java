package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class ListTaskCallback implements TaskCallback {

	private List args;
	private EventCallback callback;
	private EventContext context;
	private EventBridge cacheHandler;

	ListTaskCallback(List args, EventCallback callback, EventContext context, EventBridge cacheHandler) {
		this.args = args;
		this.callback = callback;
		this.context = context;
		this.cacheHandler = cacheHandler;
	}


	@Override
	public final void run() {
		args.add(0, this);
		callback.invoke(context, cacheHandler, args);
		args.remove(0);
	}

}
