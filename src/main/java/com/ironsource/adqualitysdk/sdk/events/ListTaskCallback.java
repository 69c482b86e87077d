package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class ListTaskCallback implements TaskCallback {

	private List taskList;
	private EventCallback callback;
	private EventContext context;
	private EventBridge cacheHandler;

	ListTaskCallback(List taskList, EventCallback finalCallback, EventContext context, EventBridge cacheHandler) {
		this.taskList = taskList;
		this.callback = finalCallback;
		this.context = context;
		this.cacheHandler = cacheHandler;
	}


	@Override
	public final void run() {
		taskList.add(0, this);
		callback.invoke(context, cacheHandler, taskList);
		taskList.remove(0);
	}

}
