/*
 * Robolectric tests of the settings tab, driven through the real activity of a ServedApp.
 * openSettings switches the bottom navigation to the settings tab and returns the rows container.
 * control finds a row's widget as the child right after the TextView that holds its title, and
 * pick clicks a radio button in that widget by its label. Each choice is checked against the
 * strings ServedApp records for the calls the service receives, which sent rebuilds from a
 * declaration and a value. The @After method clears the static selected tab and stops every
 * ServedApp, so no test sees another's state.
 */
package app.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppStart.waitFor;

import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.recording.AudioSource;

import com.galratec.main.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.slider.Slider;

import declarations.ChannelsDeclaration;
import declarations.FormatDeclaration;
import declarations.MicGainDeclaration;
import declarations.SampleRateDeclaration;
import declarations.SourceDeclaration;
import declarations.StorageDeclaration;

import formats.ChannelConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import persistence.StateDeclaration;

import service.records.Record;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /** The last tab is kept in a static field, the service in threads: later tests start afresh. */
    @After
    public void stop() throws InterruptedException {
        MainScreen.selectedTab = null;
        ServedApp.stopAll();
    }

    /** A device that records at no rate above 48 kHz. */
    @Implements(AudioRecord.class)
    public static class ShadowUpTo48k {
        @Implementation
        protected static int native_get_min_buff_size(int rate, int channels, int format) {
            // getMinBufferSize passes this result on, so rates above 48000 get -2, which is
            // AudioRecord.ERROR_BAD_VALUE. Any lower rate gets a positive size of half the rate,
            // so 44100 gives 22050. The last test expects the rows to drop 88200 and 96000 Hz
            // because of this.
            return rate > 48000 ? -2 : rate / 2;
        }
    }

    static ViewGroup openSettings(ServedApp app) throws InterruptedException {
        app.settle();
        ((BottomNavigationView) app.activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.settings_tab);
        // Runs the main-looper tasks that the selection queued, so the settings rows are in the
        // layout when they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return app.activity.findViewById(R.id.settings_rows);
    }

    /** The control that follows the row title. */
    static View control(ViewGroup rows, String title) {
        // Stops one child early because the control is the next child, so a title that is the last
        // child never matches and ends in the AssertionError below. contentEquals compares the
        // text as a CharSequence, so a styled title still matches.
        for (int i = 0; i < rows.getChildCount() - 1; i++) {
            View v = rows.getChildAt(i);
            if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) return rows.getChildAt(i + 1);
        }
        throw new AssertionError("no row " + title);
    }

    static List<String> labels(RadioGroup group) {
        List<String> labels = new ArrayList<>();
        // Casts every child, so the group must hold only RadioButtons; the list keeps the
        // on-screen order, which the indexes in pick rely on.
        for (int i = 0; i < group.getChildCount(); i++) labels.add(((RadioButton) group.getChildAt(i)).getText().toString());
        return labels;
    }

    static void pick(ViewGroup rows, String title, String label) {
        RadioGroup group = (RadioGroup) control(rows, title);
        // A label that is not offered gives index -1, for which getChildAt returns null, so the
        // click ends in a NullPointerException.
        group.getChildAt(labels(group).indexOf(label)).performClick();
    }

    static String sent(StateDeclaration declaration, Object value) throws Exception {
        // Gives the exact text ServedApp logs for a configure call: channel 0, the declaration's
        // tag, the key 1 and the encoded value, formatted by Arrays.toString as "configure [0,
        // tag, 1, value]".
        return "configure " + Arrays.toString(new Object[]{0, declaration.tag, 1, declaration.coder.encode(value)});
    }

    @Test
    public void eachOfTheSixSettingsIsSentToTheRecorder() throws Exception {
        ServedApp app = new ServedApp(true);
        ViewGroup rows = openSettings(app);
        ((Slider) control(rows, "Mic Gain")).setValue(0.5f);
        pick(rows, "Format", "FLAC");
        pick(rows, "Sample Rate", "22050 Hz");
        pick(rows, "Storage", "Internal");
        pick(rows, "Channels", "Stereo");
        pick(rows, "Source", "Microphone");
        // The labels map to these values: FLAC to ChannelConfig(3, 0), 22050 Hz to 22050, Stereo
        // to 2 channels and Microphone to AudioSource.MIC.
        List<String> expected = Arrays.asList(sent(MicGainDeclaration.INSTANCE, 0.5f), sent(FormatDeclaration.INSTANCE, new ChannelConfig(3, 0)),
                sent(SampleRateDeclaration.INSTANCE, 22050), sent(StorageDeclaration.INSTANCE, Record.StorageType.INTERNAL),
                sent(ChannelsDeclaration.INSTANCE, 2), sent(SourceDeclaration.INSTANCE, AudioSource.MIC));
        // containsAll ignores order and extra calls, so this only checks that each of the six
        // values arrived; waitFor polls until they all have.
        waitFor(() -> app.calls.containsAll(expected));
    }

    @Test
    public void aValueSetInTheServiceIsShownAndNotSentBack() throws Exception {
        ServedApp app = new ServedApp(true);
        ViewGroup rows = openSettings(app);
        FormatDeclaration format = FormatDeclaration.INSTANCE;
        // Configures the service directly through its binder with the format's valueKey tag, as
        // another client would, so the screen learns the value only from the service.
        app.service.configure(0, format.tag, format.valueKey.tag, format.coder.encode(new ChannelConfig(3, 0)));
        RadioGroup group = (RadioGroup) control(rows, "Format");
        waitFor(() -> ((RadioButton) group.getChildAt(labels(group).indexOf("FLAC"))).isChecked());
        // Lets any reaction to the checked button run before the calls are read; a configure call
        // found after that would mean the shown value was sent back.
        app.settle();
        assertFalse(app.calls.toString(), app.calls.stream().anyMatch(c -> c.startsWith("configure")));
    }

    @Test
    @Config(shadows = ShadowUpTo48k.class)
    public void ratesAndSourcesTheDeviceLacksAreNotOffered() throws Exception {
        // AudioSource constants are shared by every test in this JVM, so LATENCY's supported flag
        // is cleared by reflection here and set back in the finally block even when an assertion
        // fails.
        Field supported = AudioSource.class.getField("supported");
        supported.setAccessible(true);
        supported.setBoolean(AudioSource.LATENCY, false);
        try {
            ViewGroup rows = openSettings(new ServedApp(true));
            List<String> rates = labels((RadioGroup) control(rows, "Sample Rate"));
            assertTrue(rates.contains("48000 Hz"));
            assertFalse(rates.contains("88200 Hz") || rates.contains("96000 Hz"));
            List<String> sources = labels((RadioGroup) control(rows, "Source"));
            // With LATENCY unsupported, exactly six source buttons remain.
            assertEquals(6, sources.size());
            assertFalse(sources.contains("Tune for Latency"));
        } finally {
            supported.setBoolean(AudioSource.LATENCY, true);
        }
    }
}
