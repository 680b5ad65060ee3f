/*
 * Builds and caches wrappers for menu items and submenus, or holds a pair of parallel numeric
 * arrays, depending on which constructor ran. The three fields are untyped so they can serve
 * either layout. After the Context constructor, a holds the Context, and b and c start null. The
 * methods d and e then fill b and c with lazily created SimpleArrayMap caches, so each support
 * item or submenu is wrapped only once. After the int constructor, b and c hold a float array and
 * an int array, and a stays null.
 */
package l;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;


public abstract class b_2 {
    /**
     * Holds the Context that d and e pass to every wrapper they create.
     */
    public Object a;
    /**
     * Either the float array from the int constructor or the item-wrapper cache used by d.
     */
    public Object b;
    /**
     * Either the int array from the int constructor or the submenu-wrapper cache used by e.
     */
    public Object c;

    /**
     * Leaves b and c null, so the caches are created on the first call to d or e.
     */
    public b_2(Context a) {
        this.a = a;
    }

    // Two floats and one int per entry
    public b_2(int i) {
        // For i = 3 this allocates 6 floats and 3 ints.
        b = new float[i * 2];
        c = new int[i];
    }

    /**
     * Wraps each SupportMenuItem once and returns the cached wrapper afterwards; other items pass
     * through unchanged. Valid only after the Context constructor, since b must hold the cache.
     */
    public MenuItem d(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem itemCompat = (SupportMenuItem) item;
            // The cache is created on first use, so a Context instance that never wraps anything
            // allocates no map.
            if (b == null) {
                b = new SimpleArrayMap<>();
            }

            // SimpleArrayMap matches keys by equals and hashCode, and returns null when no wrapper
            // is stored for this item yet.
            MenuItem cachedItem = (MenuItem) ((SimpleArrayMap) b).getOrDefault(item, null);
            if (cachedItem == null) {
                cachedItem = new MenuItemWrapperICS((Context) a, itemCompat);
                ((SimpleArrayMap) b).put(itemCompat, cachedItem);
            }
            return cachedItem;
        }
        // Items that are not SupportMenuItem are returned as they are and never enter the cache.
        return item;
    }

    public abstract void c();

    public abstract void f();

    public abstract void g(Animatable2Compat.AnimationCallback value);

    public abstract void h();

    public abstract void i();

    public abstract void j();

    /**
     * Does the same job as d for submenus, with c as the cache keyed by the SupportSubMenu.
     * Because of the cache, the reflective construction runs once per submenu.
     */
    public SubMenu e(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu subMenuCompat = (SupportSubMenu) subMenu;
            if (c == null) {
                c = new SimpleArrayMap<>();
            }
            SubMenu cachedItem = (SubMenu) ((SimpleArrayMap) c).getOrDefault(subMenuCompat, null);
            if (cachedItem == null) {
                // The wrapper comes from the reflective helper below, so a failure there surfaces
                // here as an IllegalStateException.
                cachedItem = newSubMenuWrapper((Context) a, subMenuCompat);
                ((SimpleArrayMap) c).put(subMenuCompat, cachedItem);
            }
            return cachedItem;
        }
        return subMenu;
    }

    /**
     * appcompat's SubMenuWrapperICS, whose constructor is package-private there.
     */
    public static SubMenu newSubMenuWrapper(Context context, SupportSubMenu subMenu) {
        try {
            // The class and its constructor are looked up by name on every call; only the cache in
            // e keeps this from repeating.
            java.lang.reflect.Constructor<?> constructor = Class.forName("androidx.appcompat.view.menu.SubMenuWrapperICS")
                    .getDeclaredConstructor(Context.class, SupportSubMenu.class);
            // setAccessible is needed because the constructor cannot be called directly from this
            // package.
            constructor.setAccessible(true);
            return (SubMenu) constructor.newInstance(context, subMenu);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is rethrown unchecked with the cause attached. This covers a
            // missing class, a missing constructor, or an exception thrown inside the constructor.
            throw new IllegalStateException(e);
        }
    }
}
