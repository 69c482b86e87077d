/*
 * Declares a named callback that gets a context, a bridge and an argument list; LayoutTask calls
 * invoke with its listener's values.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public interface EventCallback {

	void invoke(EventContext context, EventBridge bridge, List args);

	String getName();

}
