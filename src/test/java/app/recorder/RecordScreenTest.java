/*
 * Tests the record tab against a real audio service reached through ServedApp. It covers the
 * record and pause controls and the modes they ask the service for. It also covers how duration
 * and level events appear on the tab, that the record shortcut switches to the records tab, and
 * that a service error reaches a snackbar. Tests that speak as the service call settle first, so
 * the app's start-up answers are handled before the events they send. idle then runs the posted
 * work on the main looper.
 */
package app.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppStart.waitFor;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galratec.main.R;
import com.galratec.view.AudioSessionVisualizer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordScreenTest {
    /** The last tab is kept in a static field, the service in threads: later tests start afresh. */
    @After
    public void stop() throws InterruptedException {
        MainScreen.selectedTab = null;
        ServedApp.stopAll();
    }

    /**
     * Runs all tasks queued on the main looper, so updates posted by service callbacks reach the
     * views before they are read.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The modes the app asked the service for, in order. */
    static String modes(ServedApp app) {
        // Each noted call looks like "setMode [1]". Dropping the first eight characters ("setMode
        // ") keeps the bracketed argument, so record, pause, resume and stop give "[1][2][1][0]".
        StringBuilder sb = new StringBuilder();
        // toArray on the synchronized list copies it under its lock, so another thread adding a
        // call cannot disturb the loop.
        for (String call : app.calls.toArray(new String[0])) {
            if (call.startsWith("setMode")) sb.append(call.substring(8));
        }
        return sb.toString();
    }

    @Test
    public void theRecordControlsSendRecordPauseResumeAndStop() throws Exception {
        ServedApp app = new ServedApp(true);
        View record = app.activity.findViewById(R.id.record_button);
        View pause = app.activity.findViewById(R.id.record_pause);
        // The first click waits until the app has registered its listener, so the service's
        // answers can reach the screen.
        waitFor(() -> app.listener != null);
        record.performClick();
        // Each click waits for the screen to show the previous step's result, so the four modes
        // reach the service in order.
        waitFor(() -> pause.getVisibility() == View.VISIBLE);
        pause.performClick();
        // The indicator blinks while the service reports the recording paused.
        waitFor(() -> pause.getAnimation() != null);
        pause.performClick();
        waitFor(() -> pause.getAnimation() == null);
        record.performClick();
        waitFor(() -> pause.getVisibility() == View.GONE);
        assertEquals("[1][2][1][0]", modes(app));
    }

    @Test
    public void elapsedTimeAndLevelReachTheTab() throws Exception {
        ServedApp app = new ServedApp(true);
        app.settle();
        // After state 1, a duration of 65,000 ms must read 01:05 (one minute, five seconds). The
        // level 0.5 must become the only value in the visualizer's buffer, at its head.
        app.listener.onStateChanged(1);
        app.listener.onDurationChanged(65_000L);
        app.listener.onVolumeChanged(0.5f);
        idle();
        assertEquals("01:05", ((TextView) app.activity.findViewById(R.id.record_time)).getText().toString());
        AudioSessionVisualizer levels = app.activity.findViewById(R.id.record_levels);
        assertEquals(View.VISIBLE, levels.getVisibility());
        assertEquals(1, levels.levels.size);
        assertEquals(0.5f, levels.levels.values[levels.levels.head], 0f);
    }

    @Test
    public void theShortcutOpensTheRecordsTab() throws Exception {
        ServedApp app = new ServedApp(true);
        app.activity.findViewById(R.id.action_rec).performClick();
        idle();
        assertEquals(R.id.records_tab, ((BottomNavigationView) app.activity.findViewById(R.id.bottom_nav)).getSelectedItemId());
        // After the switch the record tab's views are gone, so its record button is no longer
        // found.
        assertTrue(app.activity.findViewById(R.id.record_button) == null);
    }

    @Test
    public void anErrorOfTheServiceShowsInTheSnackbar() throws Exception {
        ServedApp app = new ServedApp(true);
        app.settle();
        // The third argument carries the error text, which the snackbar must show after an "Error:
        // " prefix.
        app.listener.onTrackChanged(0, 1, "disk full");
        idle();
        SnackbarContentLayout bar = find((ViewGroup) app.activity.getWindow().getDecorView());
        assertEquals("Error: disk full", bar.getMessageView().getText().toString());
    }

    /**
     * Depth-first search of the view tree that returns the first snackbar content layout met, or
     * null if there is none.
     */
    static SnackbarContentLayout find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SnackbarContentLayout) return (SnackbarContentLayout) child;
            if (child instanceof ViewGroup) {
                SnackbarContentLayout found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
