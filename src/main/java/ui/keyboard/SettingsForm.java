package ui.keyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;

import app.main.UiEnvironment;
import app.playback.bridge.PayloadAction;
import app.playback.bridge.PlaybackHub;

import com.galratec.main.R;

import kotlin.Unit;

import params.ParamItem;
import params.ParamRegistry;
import params.ParamSlot;

import persistence.StateDeclaration;

/**
 * The recording settings form: a titled row per item in the container's rows view. A value the
 * user picks is sent to the recorder channel of the service under the declaration's value key;
 * the values the service reports back (under its alternate key) are applied through the slot.
 */
public final class SettingsForm extends ParamRegistry {
    /** The service channel of the recorder (MultiPlayer.RECORDER_CHANNEL), whose settings the form shows. */
    public static final int CHANNEL = 0;

    public final ViewGroup rows;
    public final PlaybackHub hub;

    public SettingsForm(UiEnvironment env, View container, PlaybackHub hub) {
        this.rows = container.findViewById(R.id.settings_rows);
        this.hub = hub;
    }

    /** Adds a row; every row but the first has a divider above it. */
    public final void add(String label, ParamItem item, boolean first) {
        Context context = this.rows.getContext();
        StateDeclaration declaration = item.declaration;
        ParamSlot slot = this.slots.get(CHANNEL);
        slot.bindings.add(new ParamSlot.Binding(declaration.altKey, item));
        if (!first) {
            View divider = new View(context);
            divider.setBackgroundResource(R.color.settings_divider);
            this.rows.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        TextView title = new TextView(context);
        title.setText(label);
        this.rows.addView(title);
        this.rows.addView(item.createView(context, value -> {
            try {
                this.hub.hub.enqueueTask(new PayloadAction(slot.tag, declaration.tag, declaration.valueKey.tag, declaration.coder.encode(value)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }));
    }
}
