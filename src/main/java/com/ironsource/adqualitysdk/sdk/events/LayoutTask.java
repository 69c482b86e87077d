package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class LayoutTask extends EventTask {

	private LayoutListener listener;
	private List taskList;

	LayoutTask(LayoutListener listener, List taskList) {
		this.listener = listener;
		this.taskList = taskList;
	}

	@Override
	public final void run() {
		listener.callback.invoke(listener.context, listener.cacheHandler, taskList);
	}

}
