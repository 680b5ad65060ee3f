package app.recorder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Selects the records tab through the bar, so the listener runs selectTab. Does nothing while
 * bottomNav is unset.
 */
public final class RecordsTabSelector extends G3.g_2 implements F3.a_2 {
    @Override
    public final Object d() {
        MainScreen mainScreen = (MainScreen) this.g;
        BottomNavigationView bottomNavigationView = mainScreen.bottomNav;
        if (bottomNavigationView != null) {
            bottomNavigationView.setSelectedItemId(mainScreen.recordsTab.id);
        }
        return v3.f_2.a;
    }

    public RecordsTabSelector(Object obj, Class cls, String str, String str2) {
        super(obj, cls, str, str2);
    }
}
