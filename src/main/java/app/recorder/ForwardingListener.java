package app.recorder;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ui.navigation.TabScreen;

/**
 * Adapts MainScreen to the bottom bar's item callback. The target's required type depends on the
 * call: MainScreen for a(MenuItem), W0.c_2 for a().
 */
public final class ForwardingListener implements BottomNavigationView.b_2, X0.b_2.a_2 {
    public final Object target;

    public ForwardingListener(Object target) {
        this.target = target;
    }

    @Override
    public final boolean a(MenuItem it) {
        TabScreen.Tab tab;
        MainScreen screen = (MainScreen) this.target;
        G3.i_2.e(screen, "this$0");
        G3.i_2.e(it, "it");
        switch (it.getItemId()) {
            // Item ids must equal the Tab ids built in MainScreen's constructor.
            case 2131231046:
                tab = screen.permissionsTab;
                break;
            case 2131231047:
                tab = screen.homeTab;
                break;
            case 2131231048:
            // Item 2131231048 and any unknown id throw, so every menu item needs a tab here.
            default:
                throw new UnsupportedOperationException();
            case 2131231049:
                tab = screen.recordsTab;
                break;
        }
        screen.selectTab(tab);
        // Returning true lets the bar mark the item as selected.
        return true;
    }

    @Override
    public final Object a() {
        return ((W0.c_2) this.target).b();
    }
}
