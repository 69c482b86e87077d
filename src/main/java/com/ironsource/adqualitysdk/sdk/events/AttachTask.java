package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class AttachTask extends EventTask {

	private AttachListener listener;
	private EventCallback callback;
	private List taskList;

	AttachTask(AttachListener listener, EventCallback callback, List taskList) {
		this.listener = listener;
		this.callback = callback;
		this.taskList = taskList;
	}

	@Override
	public final void run() {
		callback.invoke(listener.context, listener.cacheHandler, taskList);
	}

}
