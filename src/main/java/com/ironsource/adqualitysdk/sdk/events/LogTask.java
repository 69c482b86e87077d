package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class LogTask extends EventTask {
	private List taskList;
	private EventCallback callback;
	private EventContext context;
	private EventBridge cacheHandler;

	LogTask(List taskList, EventCallback callback, EventContext context, EventBridge cacheHandler) {
		this.taskList = taskList;
		this.callback = callback;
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
