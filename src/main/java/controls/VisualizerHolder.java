package controls;

import android.view.View;

import com.galratec.main.R;
import com.galratec.view.AudioSessionVisualizer;

/**
 * The level bars of the record tab; the layout hides them until a recording is open.
 */
public final class VisualizerHolder {
    public final AudioSessionVisualizer view;
    public boolean visible;

    public VisualizerHolder(View container) {
        this.view = container.findViewById(R.id.record_levels);
        this.visible = this.view.getVisibility() == View.VISIBLE;
    }
}
