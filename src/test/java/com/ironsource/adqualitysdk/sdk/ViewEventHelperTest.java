/*
 * Runs Robolectric checks that ViewEventHelper turns a bridge, an argument list and a context into
 * a live Android listener, receiver or posted task. That object calls the given Recorder with the
 * event's values followed by the trailing bound arguments. Each recorded entry holds the recorder
 * name, then the returned object, then the values; call() checks and strips that object. Most
 * tests run once with the boolean flag true and once false, and idle the main looper so any queued
 * delivery has run before the asserts. The last test checks that exceptions from callbacks end up
 * in the log under the tag that BRIDGE returns.
 */
package com.ironsource.adqualitysdk.sdk;

import static com.ironsource.adqualitysdk.sdk.Recorder.BRIDGE;
import static com.ironsource.adqualitysdk.sdk.Recorder.CONTEXT;
import static com.ironsource.adqualitysdk.sdk.Recorder.calls;
import static com.ironsource.adqualitysdk.sdk.Recorder.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.adqualitysdk.sdk.events.ViewEventHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewEventHelperTest {
    private final ViewEventHelper helper = new ViewEventHelper();
    private FrameLayout parent;
    private View view;

    @Before
    public void attachParent() {
        // calls is static and outlives each test, so it is emptied before every one.
        calls.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        // Setting the content view puts parent in the activity window, so adding view to parent
        // later fires the attach callback.
        activity.setContentView(parent);
        view = new View(activity);
    }

    // Checks the listener or task that the call starts with and gives the rest: [name, values...].
    private List<Object> call(int index, Object listener) {
        List<Object> call = calls.get(index);
        assertEquals(listener, call.remove(1));
        return call;
    }

    private void idle() {
        // Runs everything posted to the main looper, including queued deliveries and posted tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void attachAndDetachReachTheirCallbacksDirectAndQueued() {
        for (boolean direct : new boolean[]{true, false}) {
            // Cleared on each pass because the asserts read entries from index 0.
            calls.clear();
            Object listener = helper.addOnAttachStateChangeListener(BRIDGE,
                    list(view, new Recorder("attach"), new Recorder("detach"), direct, "bound"), CONTEXT);
            // Adding and then removing once gives exactly one attach entry at index 0 and one
            // detach entry at index 1.
            parent.addView(view);
            parent.removeView(view);
            idle();
            // Removed so the second pass's add and remove do not also reach the first pass's
            // listener.
            view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) listener);
            // The input was [view, attach recorder, detach recorder, flag, "bound"]; only the view
            // and "bound" reach the callback, so the recorders and the flag are consumed by the
            // helper.
            assertEquals(list("attach", view, "bound"), call(0, listener));
            assertEquals(list("detach", view, "bound"), call(1, listener));
        }
    }

    @Test
    public void layoutChangeReachesTheCallbackDirectAndQueued() {
        for (boolean direct : new boolean[]{true, false}) {
            calls.clear();
            Object listener = helper.addOnLayoutChangeListener(BRIDGE, list(view, new Recorder("layout"), direct, "bound"), CONTEXT);
            // Bounds use a different right edge per pass: the first lays out 10x30 from zero
            // bounds, so the old values are 0,0,0,0. The second lays out 20x30, so the old values
            // are the 0,0,10,30 left from the first pass.
            view.layout(0, 0, direct ? 10 : 20, 30);
            // Removal happens before idle(), so in the queued pass the expectation requires a
            // delivery that was already posted to still run.
            view.removeOnLayoutChangeListener((View.OnLayoutChangeListener) listener);
            idle();
            assertEquals(direct ? list("layout", view, 0, 0, 10, 30, 0, 0, 0, 0, "bound")
                    : list("layout", view, 0, 0, 20, 30, 0, 0, 10, 30, "bound"), call(0, listener));
        }
    }

    @Test
    public void broadcastReachesTheCallbackDirectAndQueued() {
        Context app = RuntimeEnvironment.getApplication();
        for (boolean direct : new boolean[]{true, false}) {
            calls.clear();
            Object receiver = helper.registerReceiver(BRIDGE, list(app, "com.gallavik.TEST", new Recorder("receive"), direct, "bound"), CONTEXT);
            Intent intent = new Intent("com.gallavik.TEST");
            app.sendBroadcast(intent);
            idle();
            List<Object> call = call(0, receiver);
            // Three values follow the name once the receiver is stripped: index 2 holds the
            // broadcast Intent and index 3 the bound argument.
            assertEquals(3, call.size() - 1);
            assertEquals("com.gallavik.TEST", ((Intent) call.get(2)).getAction());
            assertEquals("bound", call.get(3));
            // Unregistered so the second pass's broadcast does not also reach the first pass's
            // receiver.
            app.unregisterReceiver((android.content.BroadcastReceiver) receiver);
        }
    }

    @Test
    public void postedCallbackRunsWithTheBoundArgs() {
        parent.addView(view);
        Object task = helper.post(BRIDGE, list(view, new Recorder("posted"), "bound"), CONTEXT);
        // Nothing runs until the main looper is idled.
        assertTrue(calls.isEmpty());
        idle();
        // A posted task gets no event values, only the bound arguments.
        assertEquals(list("posted", "bound"), call(0, task));
    }

    @Test
    public void aThrowingCallbackInAttachOrLayoutIsReportedNotRethrown() {
        // No bound arguments follow the flag here.
        helper.addOnAttachStateChangeListener(BRIDGE, list(view, new Recorder("throws"), new Recorder("throws"), true), CONTEXT);
        helper.addOnLayoutChangeListener(BRIDGE, list(view, new Recorder("throws"), true), CONTEXT);
        // Attaching fires the attach callback and layout fires the layout callback, while detach
        // never happens, so exactly two reports are expected.
        parent.addView(view);
        view.layout(0, 0, 10, 10);
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("events-test");
        assertEquals(2, reports.size());
        for (ShadowLog.LogItem report : reports) {
            // "throws" is both the recorder's name and its exception message.
            assertTrue(report.msg.endsWith("throws"));
            assertTrue(report.throwable instanceof IllegalStateException);
        }
    }
}
