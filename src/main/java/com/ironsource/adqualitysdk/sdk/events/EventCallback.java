package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public interface EventCallback {

	void invoke(EventContext context, EventBridge cacheHandler, List args);

	String getName();

}
