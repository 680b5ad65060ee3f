package app.main;

import android.view.View;

/**
 * Holds the drawer's remove-ads entry. PurchaseFlow hides it while ads are off and shows it again
 * when no remove-ads purchase is owned.
 */
public final class ConsentBanner {
    public final View view;

    public ConsentBanner(View view) {
        this.view = view;
    }
}
