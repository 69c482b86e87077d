/*
 * Lets event deliveries be told apart from plain runnables by their type.
 */
package com.ironsource.adqualitysdk.sdk.events;

public abstract class EventTask implements Runnable {
}
