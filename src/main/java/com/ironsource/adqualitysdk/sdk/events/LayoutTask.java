package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class LayoutTask extends EventTask {

	private LayoutListener outer;
	private List taskList;

	LayoutTask(LayoutListener outer, List taskList) {
		this.outer = outer;
		this.taskList = taskList;
	}

	@Override
	public final void run() {
		outer.callback.invoke(outer.context, outer.cacheHandler, taskList);
	}

}
