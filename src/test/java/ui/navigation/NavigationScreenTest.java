/*
 * Tests NavigationScreen's parent–child chain in a ContainerHost over a bare FrameLayout. A child
 * shown from its parent replaces it in the host and is resumed, and the child's saved state names
 * its route so that a new parent can rebuild it. Back pops the child to its parent. Page is a
 * minimal screen that counts onResume calls and registers a "child" route creating another Page.
 */
package ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.galratec.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationScreenTest {
    static class Page extends NavigationScreen<View> {
        int resumed;

        Page() {
            // Every Page registers the same route, so a restored Page can recreate its child from
            // the saved route id.
            routes.entries.put("child", new RouteRegistry.Entry<>(() -> new Page()));
        }

        @Override
        public String getTitle() {
            return "page";
        }

        @Override
        public LayoutSpec getLayout() {
            // Any existing layout serves here; the screen's content is never checked.
            return new LayoutSpec(R.layout.activity_splash);
        }

        @Override
        public void onResume() {
            resumed++;
        }
    }

    @Test
    public void childPopsBackToItsParentAndItsStateRebuildsTheChain() {
        ContainerHost host = new ContainerHost(new FrameLayout(RuntimeEnvironment.getApplication()));
        // Marked resumed, so a screen shown in the host is resumed at once.
        host.resumed = true;
        Page parent = new Page();
        host.show(parent);
        Page child = new Page();
        child.setParent(parent);
        child.setTargetRouteId("child");
        // Shown through hideKeyboardThen, the child becomes the host's current screen and is
        // resumed once, and the parent's host is cleared.
        NavigationScreen.hideKeyboardThen(host, child);
        assertSame(child, host.current);
        assertEquals(1, child.resumed);
        assertEquals(null, parent.host);

        Bundle state = child.saveState(null);
        assertEquals("child", state.getString("routeId"));
        Page restoredParent = new Page();
        // restoreState on a new parent builds a new Page from the "child" route, with that parent
        // as its parent.
        Page restored = (Page) restoredParent.restoreState(state);
        assertTrue(restored != restoredParent && restored.parent == restoredParent);

        // The child handles back by returning to its parent; the parent has none, so back returns
        // false there.
        assertTrue(child.onBackPressed());
        assertSame(parent, host.current);
        assertFalse(parent.onBackPressed());
    }
}
