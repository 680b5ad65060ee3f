/*
 * Maps the id of the tapped bottom-bar item to one of MainScreen's three tabs and passes that tab
 * to selectTab. It returns true, which tells the bar to mark the item as selected.
 */
package app.recorder;

import com.galratec.main.R;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ui.navigation.TabScreen;

/**
 * Adapts MainScreen to the bottom bar's item callback. The target must be a MainScreen.
 */
public final class ForwardingListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final Object target;

    public ForwardingListener(Object target) {
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem it) {
        TabScreen.Tab tab;
        MainScreen screen = (MainScreen) this.target;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        switch (it.getItemId()) {
            case R.id.settings_tab:
                tab = screen.settingsTab;
                break;
            case R.id.record_tab:
                tab = screen.homeTab;
                break;
            // This id and any id not listed throw UnsupportedOperationException. Every item in the
            // bar must therefore map to the settings, record or records tab.
            case 2131231048:
            default:
                throw new UnsupportedOperationException();
            case R.id.records_tab:
                tab = screen.recordsTab;
                break;
        }
        // selectTab also runs for bar selections made in code, such as the initial selection and
        // back handling. It may post an interstitial ad.
        screen.selectTab(tab);
        return true;
    }
}
