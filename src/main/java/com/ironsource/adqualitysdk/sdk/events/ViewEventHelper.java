/*
 * Attaches event callbacks to views and broadcasts, each set up from a positional argument list.
 * Each method reads the callbacks and flags by index and copies the trailing bound args. It wraps
 * them in a listener, registers the listener on the target, and returns the listener to the
 * caller. invokeWithArgs builds the list a callback gets: the event's own values first, then the
 * bound args.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewEventHelper extends BaseEventHandler {

	// The event values first, then the bound args.
	static List invokeWithArgs(List boundArgs, Object[] args) {
		// For example, event values (v, true) with bound args [a] give [v, true, a].
		List<Object> list = new ArrayList<>(Arrays.asList(args));
		list.addAll(boundArgs);
		return list;
	}

	// args: view, attach callback, detach callback, direct, bound args...
	public final Object addOnAttachStateChangeListener(EventBridge bridge, List<Object> args, EventContext context) {
		// A missing or mistyped argument throws before the listener is added to the view, so a
		// failed call leaves the view unchanged; fewer than four args make argsFrom throw as well.
		AttachListener listener = new AttachListener(this, getArg(args, 1, EventCallback.class), getArg(args, 2, EventCallback.class), argsFrom(args, 4), getArg(args, 3, Boolean.class), context, bridge);
		getArg(args, 0, View.class).addOnAttachStateChangeListener(listener);
		return listener;
	}

	// args: view, callback, direct, bound args...
	public final Object addOnLayoutChangeListener(EventBridge bridge, List<Object> args, EventContext context) {
		// Bound args start at index 3 here because this form takes only one callback.
		LayoutListener listener = new LayoutListener(this, argsFrom(args, 3), getArg(args, 2, Boolean.class), getArg(args, 1, EventCallback.class), context, bridge);
		getArg(args, 0, View.class).addOnLayoutChangeListener(listener);
		return listener;
	}

	// args: context, action, callback, direct, bound args...
	public final Object registerReceiver(EventBridge bridge, List<Object> args, EventContext context) {
		ReceiverCallback receiver = new ReceiverCallback(this, getArg(args, 3, Boolean.class), getArg(args, 2, EventCallback.class), context, bridge, argsFrom(args, 4));
		// The filter matches only the single action string at index 1.
		getArg(args, 0, Context.class).registerReceiver(receiver, new IntentFilter(getArg(args, 1, String.class)));
		return receiver;
	}

	// args: view, callback, bound args...
	public final Object post(EventBridge bridge, List<Object> args, EventContext context) {
		// View.post runs the task on the main thread; if the view is not attached yet, the task
		// waits until it is.
		ListTaskCallback task = new ListTaskCallback(argsFrom(args, 2), getArg(args, 1, EventCallback.class), context, bridge);
		getArg(args, 0, View.class).post(task);
		return task;
	}

}
