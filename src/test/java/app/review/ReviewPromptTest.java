/*
 * Checks the in-app review schedule kept under KEY_NEXT: the first start sets it one day ahead,
 * and once it is due a resumed MainActivity moves it seven days ahead.
 */
package app.review;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import app.consent.ConsentSingleton;

import com.galratec.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {
    private static final long DAY = 86400000L;

    @Test
    public void firstVisitWaitsADayThenADueReviewPushesTheNextOneAWeek() {
        // Cleared so consent state from an earlier test does not carry over.
        ConsentSingleton.instance = null;
        AppStart start = AppStart.start(true);
        SharedPreferences prefs = ((MainActivity) start.main.get()).inAppReview.preferences;
        long wait = prefs.getLong("KEY_NEXT", 0) - System.currentTimeMillis();
        // The minute of slack covers the time between writing and reading.
        assertTrue(wait > DAY - 60000 && wait <= DAY);

        prefs.edit().putLong("KEY_NEXT", System.currentTimeMillis() - 1).apply();
        start.main.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        wait = prefs.getLong("KEY_NEXT", 0) - System.currentTimeMillis();
        assertTrue(wait > 7 * DAY - 60000 && wait <= 7 * DAY);
    }
}
