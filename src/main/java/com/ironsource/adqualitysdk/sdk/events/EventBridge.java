/*
 * Declares one accessor that returns a tag string.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface EventBridge {

	String getTag();

}
