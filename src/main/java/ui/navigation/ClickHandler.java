package ui.navigation;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener of the navigation buttons. Kind 0 runs the toolbar's navigation action; kind 1
 * acts as the back key of the target activity.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            ((Function0<?>) this.target).invoke();
        } else {
            ((Activity) this.target).onBackPressed();
        }
    }
}
