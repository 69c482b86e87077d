/*
 * Gives tasks a place to run: on the main looper, either at once, at the front of its queue, at
 * its end or after a delay, or on a single background thread, either at once or on a schedule. The
 * Handler and the executor are static and shared. Because the executor has one thread, background
 * tasks run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// Runs tasks on the main thread or on one background thread. A null task (one that could not be
// made) is dropped.
final class EventQueue {

	private static final Handler main = new Handler(Looper.getMainLooper());
	private static final ScheduledExecutorService background = Executors.newSingleThreadScheduledExecutor();

	static void post(Runnable task) {
		if (task == null) return;
		// On the main thread the task runs inline before post returns; from any other thread it is
		// queued and runs later.
		if (Looper.myLooper() == Looper.getMainLooper()) task.run();
		else main.post(task);
	}

	static void postFirst(Runnable task) {
		// The task goes ahead of every task already waiting on the main queue.
		if (task != null) main.postAtFrontOfQueue(task);
	}

	static void postLast(Runnable task) {
		if (task != null) main.post(task);
	}

	static void postDelayed(Runnable task, long delayMillis) {
		if (task != null) main.postDelayed(task, delayMillis);
	}

	static void enqueue(Runnable task) {
		if (task != null) background.execute(task);
	}

	static void enqueueDelayed(Runnable task, long delayMillis) {
		// The delay counts from this call, and a task with a shorter delay can run before one
		// queued earlier.
		if (task != null) background.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
	}

}
