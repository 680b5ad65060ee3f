/*
 * Shows a gain as a 0 to 1 slider seeded from the store; user changes are written to the store and
 * sent, and reported values come in through set, which stores and shows them.
 */
package params;

import android.content.Context;
import android.view.View;

import com.google.android.material.slider.Slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import persistence.StateDeclaration;
import prefs.SettingStore;

/**
 * A gain from 0 to 1 (unity) on a slider, labelled in percent. Each change of the slider that
 * differs from the stored value is sent at once.
 */
public final class GainItem extends ParamItem {
    public final SettingStore store;
    public Slider slider;

    public GainItem(StateDeclaration declaration, SettingStore store) {
        super(declaration);
        this.store = store;
    }

    @Override
    public View createView(Context context, Function1<Object, Unit> send) {
        Slider slider = new Slider(context);
        slider.setValueFrom(0f);
        slider.setValueTo(1f);
        // A store that holds no Float yet starts the slider at unity.
        slider.setValue(store.value instanceof Float ? (Float) store.value : 1f);
        slider.setLabelFormatter(value -> Math.round(value * 100) + " %");
        slider.addOnChangeListener((s, value, fromUser) -> {
            // Comparing with the store keeps a reported value from going back out: set stores the
            // gain before moving the slider, so this listener then sees an equal value and sends
            // nothing.
            if (!Float.valueOf(value).equals(store.value)) {
                store.value = value;
                send.invoke(value);
            }
        });
        this.slider = slider;
        return slider;
    }

    @Override
    public void set(Object value) {
        // Clamps into the slider's range, so a reported 1.5 becomes 1 and -0.2 becomes 0.
        float gain = Math.max(0f, Math.min(1f, ((Number) value).floatValue()));
        store.value = gain;
        if (slider != null) {
            slider.setValue(gain);
        }
    }
}
