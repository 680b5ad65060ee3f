/*
 * Function reference bound to a MainScreen. Invoking it selects the records item in the bottom
 * bar. That selection reaches selectTab through the bar's listener, so the records tab's ad and
 * shown-tab rules still apply.
 */
package app.recorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class RecordsTabSelector extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        // The receiver must be a MainScreen. If its bar is still null, the call does nothing.
        MainScreen mainScreen = (MainScreen) this.receiver;
        BottomNavigationView bottomNavigationView = mainScreen.bottomNav;
        if (bottomNavigationView != null) {
            bottomNavigationView.setSelectedItemId(mainScreen.recordsTab.id);
        }
        return Unit.INSTANCE;
    }

    public RecordsTabSelector(Object obj, Class cls, String str, String str2) {
        // Arity 0: the reference takes no arguments and always returns Unit.
        super(0, obj, cls, str, str2, 0);
    }
}
