/*
 * Test fixture for the event helper: each Recorder appends its name followed by the arguments it
 * receives to the static calls list. BRIDGE and CONTEXT are the fixed objects passed into every
 * helper call.
 */
package com.ironsource.adqualitysdk.sdk;

import com.ironsource.adqualitysdk.sdk.events.EventBridge;
import com.ironsource.adqualitysdk.sdk.events.EventCallback;
import com.ironsource.adqualitysdk.sdk.events.EventContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An outside caller's callback: keeps a copy of each argument list it is given, with its name. */
class Recorder implements EventCallback {
    static final EventBridge BRIDGE = () -> "events-test";
    static final EventContext CONTEXT = new EventContext() {
    };
    static final List<String> threads = Collections.synchronizedList(new ArrayList<>());
    static final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<>());
    private final String name;

    Recorder(String name) {
        this.name = name;
    }

    /**
     * Copies into an ArrayList because Arrays.asList is fixed size, and ViewEventHelperTest
     * removes an element from recorded calls.
     */
    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @Override
    public void invoke(EventContext context, EventBridge bridge, List args) {
        // Thrown before anything is recorded, so a "throws" recorder leaves both calls and threads
        // unchanged.
        if (name.equals("throws")) throw new IllegalStateException(name);
        List<Object> call = list(name);
        call.addAll(args);
        threads.add(Thread.currentThread().getName());
        calls.add(call);
    }

    @Override
    public String getName() {
        return name;
    }
}
