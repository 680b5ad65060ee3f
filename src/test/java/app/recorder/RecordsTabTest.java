/*
 * Tests the records tab on records made through the app. withRecords starts a ServedApp, sets the
 * WAV format on the service, records a number of short clips fed from a test microphone, and
 * switches to the records tab. The helpers read rows through their view holders, open a row's
 * popup menu and tap an item by title, and wait until the list shows given names. The tests check
 * the loading placeholders, playback and seeking in the player bar, renaming, deleting along with
 * the file, and sharing or saving through the content provider.
 */
package app.recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppStart.waitFor;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galratec.main.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.slider.Slider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.recording.RecordFileResolver;
import declarations.FormatDeclaration;
import formats.ChannelConfig;
import service.records.AudioServiceDatabase;
import service.records.Record;

import testsupport.Microphone;

@RunWith(RobolectricTestRunner.class)
public class RecordsTabTest {
    /**
     * Starts the app, records the given number of half-second WAV records on the record tab, and
     * opens the records tab.
     */
    static ServedApp withRecords(int count) throws Exception {
        // A new process opens the database anew.
        AudioServiceDatabase.FACTORY.value = null;
        Microphone mic = new Microphone();
        ServedApp app = new ServedApp(true);
        View record = app.activity.findViewById(R.id.record_button);
        View pause = app.activity.findViewById(R.id.record_pause);
        waitFor(() -> app.listener != null);
        // WAV, as the settings form sends it: Robolectric plays it without a platform decoder.
        FormatDeclaration format = FormatDeclaration.INSTANCE;
        // The format is set by calling the service itself, as another client would; the
        // ChannelConfig is encoded with the declaration's own coder.
        app.service.configure(0, format.tag, format.valueKey.tag, format.coder.encode(new ChannelConfig(2, 0)));
        for (int i = 0; i < count; i++) {
            // Each record is a start click, a feed of samples, and a stop click. Every click waits
            // until the pause control shows or hides, so the service has changed mode before the
            // next step.
            record.performClick();
            waitFor(() -> pause.getVisibility() == View.VISIBLE);
            // Every second byte is set, switching between 40 and -40 every 100 bytes (j = 0 to 98
            // gives 40, j = 100 to 198 gives -40), so the clip is a square wave, not silence.
            byte[] pcm = new byte[44100];
            for (int j = 0; j < pcm.length; j += 2) pcm[j + 1] = (byte) ((j / 100) % 2 == 0 ? 40 : -40);
            mic.feed(pcm);
            record.performClick();
            waitFor(() -> pause.getVisibility() == View.GONE);
        }
        ((BottomNavigationView) app.activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.records_tab);
        return app;
    }

    static RecyclerView list(ServedApp app) {
        return app.activity.findViewById(R.id.pictures_recyclerView);
    }

    static TextView row(ServedApp app, int position) {
        // Returns null when the position has no bound holder, for example a row not yet laid out;
        // callers take null as not shown yet.
        RecyclerView.ViewHolder holder = list(app).findViewHolderForAdapterPosition(position);
        return holder == null ? null : (TextView) holder.itemView.findViewById(R.id.record_title);
    }

    static String text(ServedApp app, int position) {
        TextView row = row(app, position);
        return row == null ? null : row.getText().toString();
    }

    /** Waits until the list shows the given names, top down. */
    static void shows(ServedApp app, String... names) throws Exception {
        // Polls until the item count equals the number of names and each row's title matches in
        // order. A row without a holder gives null, which fails the match, so the wait goes on.
        waitFor(() -> {
            if (list(app).getAdapter().getItemCount() != names.length) return false;
            for (int i = 0; i < names.length; i++) {
                if (!names[i].equals(text(app, i))) return false;
            }
            return true;
        });
    }

    /** The record a row shows. */
    static Record record(ServedApp app, int position) {
        // The cast expects ThumbnailHolder rows; the record sits two value fields deep in the
        // holder's handle.
        holders.ThumbnailHolder holder = (holders.ThumbnailHolder) list(app).findViewHolderForAdapterPosition(position);
        return holder.getHandle().value.value;
    }

    /** Opens the row's menu and taps the item with the given title. */
    static void menu(ServedApp app, int position, int title) {
        // Idling after the menu button click lets the popup show before the latest popup window is
        // fetched.
        list(app).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.record_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app.activity.getApplication()).getLatestPopupWindow();
        // The popup's items are in a ListView somewhere inside its content view, found by walking
        // the view tree.
        ListView items = find(popup.getContentView());
        String wanted = app.activity.getString(title);
        // Each item's title is compared as a string with the wanted resource string. The first
        // match is clicked, with a null view and its position as id, and the looper is idled so
        // its action runs.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (wanted.equals(String.valueOf(((android.view.MenuItem) items.getAdapter().getItem(i)).getTitle()))) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Throwing here names the missing title in the test output instead of letting a later wait
        // time out.
        throw new AssertionError("no menu item " + wanted);
    }

    static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean called(ServedApp app, String call) {
        return app.calls.contains(call);
    }

    @Test
    public void recordsAppearAfterPlaceholders() throws Exception {
        ServedApp app = withRecords(2);
        // A layout pass before anything the service sent is handled: the list shows one loading
        // row, with no text and a pulsing background.
        View decor = app.activity.getWindow().getDecorView();
        // Measuring and laying out the decor at its current size binds the first holder now,
        // without idling the looper, so the row read next is still the placeholder.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        TextView first = row(app, 0);
        assertEquals("", first.getText().toString());
        assertNotNull(first.getAnimation());
        // Once the service's answers are handled, two real rows must replace the placeholder, each
        // with a name, no animation, and a distinct record id.
        app.settle();
        waitFor(() -> list(app).getAdapter().getItemCount() == 2 && text(app, 1) != null && !text(app, 1).isEmpty());
        assertEquals(record(app, 0).name, text(app, 0));
        assertNull(row(app, 1).getAnimation());
        assertTrue(record(app, 0).recordId != record(app, 1).recordId);
    }

    @Test
    public void aRowTapPlaysTheRecordInThePlayerBar() throws Exception {
        ServedApp app = withRecords(1);
        app.settle();
        waitFor(() -> text(app, 0) != null && !text(app, 0).isEmpty());
        Record rec = record(app, 0);
        list(app).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap must send a setConfig call whose JSON text holds this record's id. The trailing
        // comma keeps id 1 from matching a call for id 12.
        waitFor(() -> app.calls.stream().anyMatch(c -> c.startsWith("setConfig") && c.contains("\"id\":" + rec.recordId + ",")));
        TextView title = app.activity.findViewById(R.id.player_title);
        Slider slider = app.activity.findViewById(R.id.player_slider);
        // A slider range above 0.01 shows the record's length has arrived along with its title.
        waitFor(() -> rec.name.equals(title.getText().toString()) && slider.getValueTo() > 0.01f);

        // A tap on the middle of the slider seeks there.
        float to = slider.getValueTo();
        touch(slider, MotionEvent.ACTION_DOWN);
        touch(slider, MotionEvent.ACTION_UP);
        // The value times 1000 is what the seek call must carry, so a value of 0.25 would be sent
        // as "setDuration [250]".
        long target = (long) (slider.getValue() * 1000);
        assertEquals(to / 2, slider.getValue(), to / 10);
        waitFor(() -> called(app, "setDuration [" + target + "]"));

        View toggle = app.activity.findViewById(R.id.player_toggle);
        toggle.performClick();
        // The service reports the track playing, then its end (Robolectric plays at once): the
        // button shows both, one event at a time.
        List<Integer> icons = new ArrayList<>();
        // Runs one main-looper task at a time and notes each change of the button's icon, so an
        // icon shown only briefly is not skipped. When the looper is idle it sleeps 5 ms for more
        // work to be posted. The loop ends once the play icon is noted, or after 2000 turns.
        for (int i = 0; i < 2000 && !icons.contains(R.drawable.play_arrow_24); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // The first note must differ from the play icon shown before the click; after that, an
            // icon is added only when it differs from the last one noted.
            if (icons.isEmpty() ? icon(toggle) != R.drawable.play_arrow_24 : icons.get(icons.size() - 1) != icon(toggle)) {
                icons.add(icon(toggle));
            }
        }
        assertTrue(called(app, "setEnabled [true]"));
        assertEquals(Arrays.asList(R.drawable.shuffle_enabled_24, R.drawable.play_arrow_24), icons);
        // At its end the track is rewound, and the slider follows the position reported.
        waitFor(() -> slider.getValue() == 0f);
    }

    static void touch(Slider slider, int action) {
        // A touch at the slider's centre, followed by idling so the slider's listeners have run.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.getWidth() / 2f, slider.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int icon(View button) {
        // Reads which drawable resource the MaterialButton's icon was made from, through
        // Robolectric's drawable shadow.
        return shadowOf(((com.google.android.material.button.MaterialButton) button).getIcon()).getCreatedFromResId();
    }

    static AlertDialog renameDialog(ServedApp app) {
        // Opens the first row's menu, taps rename, and returns the dialog that then shows.
        menu(app, 0, R.string.rename);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void renameTakesTheTypedNameEvenAnEmptyOne() throws Exception {
        ServedApp app = withRecords(1);
        app.settle();
        waitFor(() -> text(app, 0) != null && !text(app, 0).isEmpty());
        Record rec = record(app, 0);
        AlertDialog dialog = renameDialog(app);
        EditText input = dialog.findViewById(R.id.rename_input);
        assertEquals(rec.name, input.getText().toString());
        // The dialog must open with the current name, the field focused and the soft keyboard
        // shown.
        assertTrue(input.isFocused());
        assertTrue(shadowOf((InputMethodManager) app.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        input.setText("Interview");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new name must appear in the list and reach the service as a renameRecord call with
        // the id and the name.
        shows(app, "Interview");
        assertTrue(called(app, "renameRecord [" + rec.recordId + ", Interview]"));

        dialog = renameDialog(app);
        ((EditText) dialog.findViewById(R.id.rename_input)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "".equals(record(app, 0).name));
        assertEquals("", text(app, 0));
        assertEquals(rec.recordId, record(app, 0).recordId);
    }

    @Test
    public void deleteRemovesTheRowAndItsFile() throws Exception {
        ServedApp app = withRecords(2);
        app.settle();
        waitFor(() -> list(app).getAdapter().getItemCount() == 2 && text(app, 1) != null && !text(app, 1).isEmpty());
        Record gone = record(app, 0);
        Record kept = record(app, 1);
        // The resolver gives the record's file, which must exist before the delete and be gone
        // after it.
        File file = new RecordFileResolver(app.activity, gone).getRecordFile();
        assertTrue(file.exists());
        menu(app, 0, R.string.delete);
        // Waits until one row remains and it is the kept record, which shows the delete removed
        // the right row.
        waitFor(() -> list(app).getAdapter().getItemCount() == 1 && text(app, 0) != null && !text(app, 0).isEmpty()
                && record(app, 0).recordId == kept.recordId);
        assertTrue(called(app, "deleteRecord [" + gone.recordId + "]"));
        assertTrue(!file.exists());
    }

    @Test
    public void shareAndSaveSendTheRecordsFile() throws Exception {
        ServedApp app = withRecords(2);
        app.settle();
        waitFor(() -> list(app).getAdapter().getItemCount() == 2 && text(app, 1) != null && !text(app, 1).isEmpty());
        Record rec = record(app, 1);
        menu(app, 1, R.string.share);
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose stream URI must belong to the record provider.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.galratec.audio.recorder.recordprovider", uri.getAuthority());
        // The provider serves this record's file under the URI.
        File file = new RecordFileResolver(app.activity, rec).getRecordFile();
        assertTrue(file.length() > 0);
        // Reading the URI through the content resolver must give exactly the file's bytes.
        try (InputStream in = app.activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        menu(app, 1, R.string.save);
        Intent save = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, save.getAction());
        // Saving must send the same URI as sharing, in a send intent with no chooser around it.
        assertEquals(uri, save.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
