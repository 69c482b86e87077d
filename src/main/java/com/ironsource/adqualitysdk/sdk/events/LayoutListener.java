/*
 * Forwards each layout change of a view to one callback. The argument list comes from
 * ViewEventHelper.invokeWithArgs, given this listener, the view, and the four new and four old
 * bounds. In direct mode the callback runs inline; otherwise a LayoutTask holding this listener
 * and the list is posted to EventQueue. Throwables from that path are caught and reported under
 * the bridge's tag. decode maps codes through a static table in reverse order under a shared lock,
 * and rethrow lets checked exceptions escape it unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.util.List;

final class LayoutListener implements View.OnLayoutChangeListener {

	/**
	 * decode checks fromBytes first, then fromChars; only if both are false does it read the int
	 * codes array.
	 */
	private static boolean fromBytes = true;
	/**
	 * Subtracted from every looked-up table entry before narrowing to char.
	 */
	private static int shift = 124;
	private static boolean fromChars = true;
	private static char[] table = {};

	private ViewEventHelper viewHelper;
	private List boundArgs;
	private boolean direct;

	/**
	 * Package-visible so LayoutTask can read the callback, context and bridge from this listener.
	 */
	final EventCallback callback;
	final EventContext context;
	final EventBridge bridge;

	LayoutListener(ViewEventHelper viewHelper, List boundArgs, boolean directCallback, EventCallback callback, EventContext context, EventBridge bridge) {
		this.viewHelper = viewHelper;
		this.boundArgs = boundArgs;
		this.direct = directCallback;
		this.callback = callback;
		this.context = context;
		this.bridge = bridge;
	}

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		try {
			final List list = ViewEventHelper.invokeWithArgs(boundArgs, new Object[]{this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
			if (direct) callback.invoke(context, bridge, list);
			else EventQueue.post(new LayoutTask(this, list));
		} catch (final Throwable e) {
			// Only the byte-string argument is passed, and fromBytes is true, so the byte branch
			// runs with offset 127 added to each code.
			EventReporter.reportError(bridge.getTag(), decode(127, null, null, "").intern() + callback.getName(), e);
		}
	}

	// Decodes an obfuscated string constant through a reversed table lookup.
	private static String decode(int offset, int[] codes, String chars, String bytes) {
		try {
			// ISO-8859-1 turns each char into one signed byte, so chars above 127 become negative.
			// The added offset turns a byte of -120 into table index 7.
			byte[] byteCodes = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
			char[] charCodes = chars != null ? chars.toCharArray() : null;
			String result;
			synchronized (TableDecoderState.lock) {
				// The static table and shift are read once into locals while the lock is held.
				char[] lookup = table;
				int base = shift;
				if (fromBytes) {
					char[] out = new char[TableDecoderState.length = byteCodes.length];
					TableDecoderState.index = 0;
					while (TableDecoderState.index < TableDecoderState.length) {
						// Output position i takes input position length-1-i, so for three codes
						// out[0] comes from code 2. This branch adds offset, while the other two
						// subtract it.
						out[TableDecoderState.index] = (char) (lookup[byteCodes[TableDecoderState.length - 1 - TableDecoderState.index] + offset] - base);
						TableDecoderState.index++;
					}
					return new String(out);
				}
				if (fromChars) {
					char[] out = new char[TableDecoderState.length = charCodes.length];
					TableDecoderState.index = 0;
					while (TableDecoderState.index < TableDecoderState.length) {
						out[TableDecoderState.index] = (char) (lookup[charCodes[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - base);
						TableDecoderState.index++;
					}
					return new String(out);
				}
				char[] out = new char[TableDecoderState.length = codes.length];
				TableDecoderState.index = 0;
				while (TableDecoderState.index < TableDecoderState.length) {
					out[TableDecoderState.index] = (char) (lookup[codes[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - base);
					TableDecoderState.index++;
				}
				result = new String(out);
			}
			return result;
		} catch (Throwable e) {
			// Any failure, including an encoding exception from getBytes, is rethrown as the same
			// throwable.
			throw rethrow(e);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so a checked exception escapes undeclared. The
		// RuntimeException return type lets callers write throw rethrow(e).
		throw (T) thrown;
	}

}
