package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class AttachTask extends EventTask {

	private AttachListener outer;
	private EventCallback callback;
	private List taskList;

	AttachTask(AttachListener outer, EventCallback callback, List taskList) {
		this.outer = outer;
		this.callback = callback;
		this.taskList = taskList;
	}

	@Override
	public final void run() {
		callback.invoke(outer.context, outer.cacheHandler, taskList);
	}

}
