/*
 * Drives the app's start and back navigation under Robolectric: AppStart launches the launcher
 * activity and then the activity it starts, and the tests check which screen the main activity's
 * navigation toggle shows. They also follow how back presses move through the drawer, the tabs and
 * finishing, and what survives a recreation or a new process. The private helper current reads the
 * toggle's current screen from a MainActivity controller. Several tests reset static fields
 * (JsonUtilsKt.enabled, MainScreen.selectedTab) before starting, so each run begins from the same
 * state.
 */
package com.galratec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.main.JsonUtilsKt;
import app.recorder.MainScreen;
import app.recorder.PermissionsScreen;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensTheMainActivityWhichPicksTheFirstScreenByPermission() {
        JsonUtilsKt.enabled = false;
        // start(false) denies the microphone permission, so the first screen must be the
        // permissions screen. The second start on the last line grants it and must land on
        // MainScreen instead.
        AppStart fresh = AppStart.start(false);
        assertTrue(fresh.launcher.get() instanceof SplashActivity);
        // The splash has finished itself once it has started the main activity.
        assertTrue(fresh.launcher.get().isFinishing());
        assertTrue(current(fresh.main) instanceof PermissionsScreen);
        assertTrue(current(AppStart.start(true).main) instanceof MainScreen);
    }

    @Test
    public void splashBackOpensTheMainActivityAtOnce() {
        JsonUtilsKt.enabled = false;
        // setup() runs create, start and resume. Back is then pressed before the 250 ms delay that
        // AppStart waits out, so the started MainActivity comes from the back press.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerThenGoesHomeThenFinishes() {
        // Started with the microphone granted, so the main screen with its bottom bar is shown.
        MainActivity main = (MainActivity) AppStart.start(true).main.get();
        DrawerLayout drawer = main.environment.navigation.drawer;
        BottomNavigationView bar = main.findViewById(R.id.bottom_nav);
        bar.setSelectedItemId(R.id.records_tab);
        // Opened without animation, so the drawer is open at once. Closing on back does animate,
        // which is why AppStart.settle runs before the check.
        drawer.openDrawer(8388611, false);
        // The first back only closes the drawer: the selected tab stays records_tab.
        main.onBackPressed();
        AppStart.settle(drawer);
        assertFalse(drawer.isDrawerOpen(8388611));
        assertEquals(R.id.records_tab, bar.getSelectedItemId());
        // The second back moves from a non-home tab to record_tab and does not finish.
        main.onBackPressed();
        assertEquals(R.id.record_tab, bar.getSelectedItemId());
        assertFalse(main.isFinishing());
        // On record_tab with the drawer closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreationRestoresTheScreenWithItsViewState() {
        // start(false) shows the permissions screen, whose grant_permission view serves as the
        // probe.
        ActivityController<? extends android.app.Activity> controller = AppStart.start(false).main;
        // The host saves no child state itself: the text comes back only through the screen's state.
        TextView grant = controller.get().findViewById(R.id.grant_permission);
        // setFreezesText makes the TextView include its text in its saved state, so "kept" can
        // return only if the screen's view state is saved and restored.
        grant.setFreezesText(true);
        grant.setText("kept");
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // The navigation's saved state sits under this key in the activity's bundle.
        assertNotNull(saved.getBundle("com.galratec.navigation.state"));
        controller.recreate();
        // Idling lets restore work posted during recreation run before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(controller) instanceof PermissionsScreen);
        assertEquals("kept", ((TextView) controller.get().findViewById(R.id.grant_permission)).getText().toString());
    }

    @Test
    public void aNewProcessShowsTheSavedTabInTheBarAndTheContent() {
        // Each row pairs a tab id with a view id expected in that tab's content.
        int[][] tabs = {{R.id.settings_tab, R.id.settings_rows}, {R.id.records_tab, R.id.pictures_recyclerView}};
        for (int[] tab : tabs) {
            // Cleared so the previous iteration's selection does not carry into this fresh start.
            MainScreen.selectedTab = null;
            ActivityController<? extends android.app.Activity> controller = AppStart.start(true).main;
            BottomNavigationView bar = controller.get().findViewById(R.id.bottom_nav);
            // A fresh start with no saved state begins on record_tab.
            assertEquals(R.id.record_tab, bar.getSelectedItemId());
            bar.setSelectedItemId(tab[0]);
            Bundle saved = new Bundle();
            controller.saveInstanceState(saved);
            // A new process keeps no static state.
            MainScreen.selectedTab = null;
            // setup(saved) hands the bundle to the new activity's creation, as a restored process
            // would.
            MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab[0], ((BottomNavigationView) restored.findViewById(R.id.bottom_nav)).getSelectedItemId());
            // The tab's content must be present too, not only the bar's selection.
            assertNotNull(restored.findViewById(tab[1]));
        }
        // Reset after the loop so a later test does not start on the last selected tab.
        MainScreen.selectedTab = null;
    }

    /**
     * The cast fails if the controller holds an activity other than MainActivity.
     */
    private static Object current(ActivityController<? extends android.app.Activity> controller) {
        return ((MainActivity) controller.get()).environment.navigation.toggle.current;
    }
}
