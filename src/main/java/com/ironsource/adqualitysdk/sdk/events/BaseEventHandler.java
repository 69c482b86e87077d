/*
 * Gives event handlers typed access to a positional argument list, and copies of the tail of that
 * list past a fixed index.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

abstract class BaseEventHandler {

	static boolean hasArg(List<Object> args, int index, Class<?> type) {
		// The bound is checked first, so an index past the end gives false, not an exception; a
		// null element also gives false.
		return index < args.size() && type.isInstance(args.get(index));
	}

	// Throws when the argument is missing or of another type.
	static <T> T getArg(List<Object> args, int index, Class<T> type) {
		return type.cast(args.get(index));
	}

	// A new list, so that tasks may add to it.
	static List<Object> argsFrom(List<Object> args, int from) {
		// With five args and from 4, the copy holds only the last element; from equal to the size
		// gives an empty list, and from greater than the size throws.
		return new ArrayList<>(args.subList(from, args.size()));
	}

}
