/*
 * Forwards a view's attach and detach events to one of two callbacks. The argument list comes from
 * ViewEventHelper.invokeWithArgs, given the bound arguments plus this listener and the view. In
 * direct mode the callback runs inline before the listener method returns. Otherwise an AttachTask
 * with the callback and list is posted to EventQueue, and when it runs it reads this listener's
 * context and bridge. On the path through notifyView, any throwable from building the list,
 * invoking or posting is caught and reported under the bridge's tag.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.util.List;

final class AttachListener implements View.OnAttachStateChangeListener {

	/**
	 * These four key values are mixed into every decode round: key2 and key3 into block[1], key0
	 * and key1 into block[0].
	 */
	private static char key0 = '\ucb95';
	private static char key1 = '\ue1ed';
	private static char key2 = '\u9ee9';
	private static char key3 = '\u3639';

	private ViewEventHelper viewHelper;
	private EventCallback attachCallback;
	private EventCallback detachCallback;
	private List boundArgs;
	/**
	 * Chooses an inline callback call (true) or a queued AttachTask (false).
	 */
	private boolean direct;

	/**
	 * Package-visible because AttachTask reads them from the listener when it runs.
	 */
	final EventContext context;
	final EventBridge bridge;

	AttachListener(ViewEventHelper viewHelper, EventCallback attachCallback, EventCallback detachCallback, List boundArgs, boolean directCallback, EventContext context, EventBridge bridge) {
		this.viewHelper = viewHelper;
		this.attachCallback = attachCallback;
		this.detachCallback = detachCallback;
		this.boundArgs = boundArgs;
		this.direct = directCallback;
		this.context = context;
		this.bridge = bridge;
	}

	@Override
	public final void onViewAttachedToWindow(View v) {
		// Attach and detach share notifyView; only the callback differs.
		notifyView(attachCallback, v);
	}

	@Override
	public final void onViewDetachedFromWindow(View v) {
		notifyView(detachCallback, v);
	}

	private void notifyView(final EventCallback callback, final View v) {
		try {
			// The listener and view go in as a two-element array, in that order.
			final List list = ViewEventHelper.invokeWithArgs(boundArgs, new Object[]{this, v});
			if (direct) callback.invoke(context, bridge, list);
			else EventQueue.post(new AttachTask(this, callback, list));
		} catch (final Throwable e) {
			// The message is a decoded prefix followed by the failing callback's name.
			EventReporter.reportError(bridge.getTag(), decode("", 0).intern() + callback.getName(), e);
		}
	}

	// Decodes an obfuscated string constant (TEA-style block decryption).
	private static String decode(String s, int length) {
		// A null input leaves chars null, so the later chars.length read throws
		// NullPointerException.
		char[] chars = s != null ? s.toCharArray() : null;
		String result;
		// The lock serializes callers because the loop index lives in a shared static.
		synchronized (BlockDecoderState.lock) {
			char[] out = new char[chars.length];
			BlockDecoderState.index = 0;
			char[] block = new char[2];
			while (BlockDecoderState.index < chars.length) {
				block[0] = chars[BlockDecoderState.index];
				// Input is consumed two chars per block, so an odd length makes this read past the
				// end and throw ArrayIndexOutOfBoundsException.
				block[1] = chars[BlockDecoderState.index + 1];
				int sum = 58224;
				// Since + binds tighter than ^, each update XORs three sums, such as (block[0] +
				// sum) and ((block[0] << 4) + key2). The compound -= narrows back to char, so
				// results wrap modulo 65536.
				for (int round = 0; round < 16; round++) {
					block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
					block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
					sum -= 40503;
				}
				out[BlockDecoderState.index] = block[0];
				out[BlockDecoderState.index + 1] = block[1];
				BlockDecoderState.index += 2;
			}
			// Only the first length decoded chars form the result; a length above the input size
			// throws.
			result = new String(out, 0, length);
		}
		return result;
	}

}
