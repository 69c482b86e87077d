/*
 * Checks where and when EventLogHandler runs the callback given as a list's first item. logEvent
 * runs it at once on the main thread, logVerbose at the front of the main queue, and logError at
 * its end. logWarning runs it after a delay, while logDebug and logTrace run it on one shared
 * background thread. Recorder keeps each call and its thread name in static lists, which are
 * cleared before every test.
 */
package com.ironsource.adqualitysdk.sdk;

import static com.ironsource.adqualitysdk.sdk.Recorder.BRIDGE;
import static com.ironsource.adqualitysdk.sdk.Recorder.CONTEXT;
import static com.ironsource.adqualitysdk.sdk.Recorder.calls;
import static com.ironsource.adqualitysdk.sdk.Recorder.list;
import static com.ironsource.adqualitysdk.sdk.Recorder.threads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.events.EventLogHandler;
import com.ironsource.adqualitysdk.sdk.events.EventTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventLogHandlerTest {
    private final EventLogHandler handler = new EventLogHandler();
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @Before
    public void clear() {
        calls.clear();
        threads.clear();
    }

    // Each call as "name args...", with the task that ran it checked and left out.
    private String call(int index) {
        List<Object> call = calls.get(index);
        assertTrue(call.get(1) instanceof EventTask);
        // Removing the task leaves the name and args, for example [now, n].
        call.remove(1);
        return call.toString();
    }

    @Test
    public void mainThreadMethodsRunAtOnceAtTheFrontAtTheEndOrAfterTheDelay() {
        handler.logError(BRIDGE, list(new Recorder("end"), "e"), CONTEXT);
        handler.logWarning(BRIDGE, list(new Recorder("delayed"), 100, "w"), CONTEXT);
        handler.logVerbose(BRIDGE, list(new Recorder("front"), "v"), CONTEXT);
        handler.logEvent(BRIDGE, list(new Recorder("now"), "n"), CONTEXT);
        // Only logEvent has run, inline, because the test runs on the main looper's thread; the
        // others are waiting on the queue.
        assertEquals(1, calls.size());
        // idle runs the due tasks, and the front-of-queue task runs before the one posted to the
        // end.
        main.idle();
        // At 99 ms the 100 ms warning is not due yet, so there are still three calls.
        main.idleFor(Duration.ofMillis(99));
        assertEquals(3, calls.size());
        // One more millisecond reaches the delay, and the warning runs.
        main.idleFor(Duration.ofMillis(1));
        assertEquals("[now, n] [front, v] [end, e] [delayed, w]", call(0) + " " + call(1) + " " + call(2) + " " + call(3));
        // The delayed call ran on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread().getName(), threads.get(3));
    }

    @Test
    public void backgroundMethodsRunOnOneOtherThreadTraceAfterTheDelay() throws Exception {
        long start = System.nanoTime();
        // logTrace's last item, 200, is its delay in milliseconds; logDebug is queued with no
        // delay.
        handler.logTrace(BRIDGE, list(new Recorder("trace"), "t", 200), CONTEXT);
        handler.logDebug(BRIDGE, list(new Recorder("debug"), "d"), CONTEXT);
        while (calls.size() < 2 && System.nanoTime() - start < 5_000_000_000L) Thread.sleep(10);
        assertTrue(System.nanoTime() - start >= 200_000_000L);
        // Debug comes first though it was queued second, because trace waits out its delay.
        assertEquals("[debug, d] [trace, 200]", call(0) + " " + call(1));
        // Both ran on the same thread, and that thread is not the test's.
        assertEquals(threads.get(0), threads.get(1));
        assertNotEquals(Thread.currentThread().getName(), threads.get(0));
    }

    @Test
    public void aGivenTaskRunsAsItIsAndABadListIsReportedWithNothingRun() {
        List<String> ran = new ArrayList<>();
        // An EventTask in first place runs directly before the call returns, and the rest of the
        // list is ignored.
        handler.logEvent(BRIDGE, list(new EventTask() {
            @Override
            public void run() {
                ran.add("task");
            }
        }, "ignored"), CONTEXT);
        assertEquals(List.of("task"), ran);

        // Four malformed lists: a wrong type, an empty list, a wrong type with nothing after it,
        // and a number.
        handler.logEvent(BRIDGE, list("not a callback", "x"), CONTEXT);
        handler.logVerbose(BRIDGE, list(), CONTEXT);
        handler.logWarning(BRIDGE, list("not a callback"), CONTEXT);
        handler.logDebug(BRIDGE, list(7), CONTEXT);
        main.idle();
        // Nothing reached Recorder; each failure was logged under the events-test tag instead.
        assertTrue(calls.isEmpty());
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("events-test");
        assertEquals(4, reports.size());
        // The first failure, a String where a callback belongs, fails the cast with
        // ClassCastException.
        assertTrue(reports.get(0).throwable instanceof ClassCastException);
    }
}
