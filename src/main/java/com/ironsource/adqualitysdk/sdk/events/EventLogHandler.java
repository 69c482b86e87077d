/*
 * Turns a call's argument list into an EventTask and schedules it on EventQueue. Each log method
 * picks a different queue call: post, postFirst, postLast, enqueue, or a delayed variant.
 * createTask either returns a task already passed at index 0 or wraps the callback at index 0 and
 * the remaining arguments in a LogTask. The two delayed variants read their delay from the same
 * list through getLongArg. Every log method returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class EventLogHandler extends BaseEventHandler {

	/**
	 * XORed into every output char in decode.
	 */
	private static long xorKey = -1920926418922855455L;

	public final EventTask createTask(EventBridge bridge, List<Object> args, EventContext context) {
		try {
			EventCallback callback;
			List<Object> boundArgs;
			// A ready-made EventTask at index 0 is returned unchanged and no LogTask is built.
			if (!hasArg(args, 0, EventTask.class)) {
				callback = getArg(args, 0, EventCallback.class);
				// With two or fewer arguments the bound list starts at index 1. With more, index 1
				// is skipped as the delay slot: [cb, 500, x] binds [x], while [cb, 500] binds
				// [500].
				if (args.size() <= 2) boundArgs = argsFrom(args, 1);
				else boundArgs = argsFrom(args, 2);
				return new LogTask(boundArgs, callback, context, bridge);
			} else {
				return getArg(args, 0, EventTask.class);
			}
		} catch (final Exception e) {
			// After the error is reported, control falls through and the caller receives null.
			EventReporter.reportError(bridge.getTag(), decode("", 19681).intern(), e);
		}
		return null;
	}

	// Delay taken from the integer argument at index 1, else at index 2, else 0.
	private static long getLongArg(List<Object> args) {
		// For example, [cb, 250, x] gives 250. [cb, x] with a non-Integer x has size 2, so it
		// gives 0. [cb, "a", 300] falls through to index 2 and gives 300.
		if (args.size() > 1 && hasArg(args, 1, Integer.class)) {
			// The int is widened to long, so a negative value passes through as a negative delay.
			return getArg(args, 1, Integer.class).intValue();
		}
		if (args.size() <= 2) {
			return 0L;
		}
		return getArg(args, 2, Integer.class).intValue();
	}

	public final Object logEvent(EventBridge bridge, List<Object> args, EventContext context) {
		EventQueue.post(createTask(bridge, args, context));
		return null;
	}

	public final Object logTrace(EventBridge bridge, List<Object> args, EventContext context) {
		// The delay is read from the same list createTask used, from index 1 or 2.
		EventQueue.enqueueDelayed(createTask(bridge, args, context), getLongArg(args));
		return null;
	}

	public final Object logVerbose(EventBridge bridge, List<Object> args, EventContext context) {
		EventQueue.postFirst(createTask(bridge, args, context));
		return null;
	}

	public final Object logDebug(EventBridge bridge, List<Object> args, EventContext context) {
		EventQueue.enqueue(createTask(bridge, args, context));
		return null;
	}


	public final Object logError(EventBridge bridge, List<Object> args, EventContext context) {
		EventQueue.postLast(createTask(bridge, args, context));
		return null;
	}

	public final Object logWarning(EventBridge bridge, List<Object> args, EventContext context) {
		EventQueue.postDelayed(createTask(bridge, args, context), getLongArg(args));
		return null;
	}

	// Decodes an obfuscated string constant with a position-dependent XOR.
	private static String decode(String s, int key) {
		char[] chars = s != null ? s.toCharArray() : null;
		String result;
		synchronized (XorDecoderState.lock) {
			// key and index are shared statics, so the whole loop runs under the lock.
			XorDecoderState.key = key;
			char[] out = new char[chars.length];
			XorDecoderState.index = 0;
			while (XorDecoderState.index < chars.length) {
				// Each char is XORed with index * key (multiplication binds first) and with
				// xorKey. The long result is narrowed to char, so only its low 16 bits remain.
				out[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.key ^ xorKey);
				XorDecoderState.index++;
			}
			result = new String(out);
		}
		return result;
	}

}
