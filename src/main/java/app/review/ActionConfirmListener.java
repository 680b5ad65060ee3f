/*
 * Adapts a no-argument Kotlin function into a dialog button listener, so the button runs the
 * stored action; IntentUtils uses it for the install prompt's confirm button.
 */
package app.review;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.content.DialogInterface;

public final class ActionConfirmListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> action;

    public ActionConfirmListener(OpenMarketAction openMarketAction) {
        this.action = openMarketAction;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0<Unit> action = this.action;
        // Ignores which button fired, so any click routed here invokes the action once.
        Intrinsics.checkNotNullParameter(action, "$action");
        action.invoke();
    }
}
