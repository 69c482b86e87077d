package com.ironsource.adqualitysdk.sdk.events;

// The caller's context, handed on to each EventCallback as it is.
public interface EventContext {
}
