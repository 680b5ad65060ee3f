package l;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import q2.b_2$c;

import s.i_2;

/**
 * The fields serve two layouts. With the Context constructor, a holds the context and b and c are
 * lazy wrapper caches. With the int constructor, b and c are parallel arrays.
 */
public abstract class b_2 {
    public Object a;
    public Object b;
    public Object c;

    public b_2(Context a) {
        this.a = a;
    }

    // Two floats and one int per entry
    public b_2(int i) {
        // For i = 3, b holds 6 floats and c holds 3 ints.
        b = new float[i * 2];
        c = new int[i];
    }

    /**
     * Wraps each H.b_2 item once and returns the cached wrapper afterwards; other items pass
     * through unchanged. Valid only after the Context constructor, since b must hold the cache.
     */
    public MenuItem d(MenuItem item) {
        if (item instanceof H.b_2) {
            H.b_2 itemCompat = (H.b_2) item;
            if (b == null) {
                b = new i_2<>();
            }

            MenuItem cachedItem = (MenuItem) ((i_2) b).getOrDefault(item, null);
            if (cachedItem == null) {
                cachedItem = new c_2((Context) a, itemCompat);
                ((i_2) b).put(itemCompat, cachedItem);
            }
            return cachedItem;
        }
        return item;
    }

    public abstract void c();

    public abstract void f();

    public abstract void g(b_2$c value);

    public abstract void h();

    public abstract void i();

    public abstract void j();

    /**
     * Same caching as d, applied to submenus and kept in c.
     */
    public SubMenu e(SubMenu subMenu) {
        if (subMenu instanceof H.c_2) {
            H.c_2 subMenuCompat = (H.c_2) subMenu;
            if (c == null) {
                c = new i_2<>();
            }
            SubMenu cachedItem = (SubMenu) ((i_2) c).getOrDefault(subMenuCompat, null);
            if (cachedItem == null) {
                cachedItem = new g_2((Context) a, subMenuCompat);
                ((i_2) c).put(subMenuCompat, cachedItem);
            }
            return cachedItem;
        }
        return subMenu;
    }
}
