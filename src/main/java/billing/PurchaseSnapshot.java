/*
 * The list is copied and then wrapped read-only, so later changes to the caller's list never reach
 * purchases, and purchases cannot be modified.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The purchases one successful query returned, kept unchanged.
 */
public final class PurchaseSnapshot {
    public final List<Purchase> purchases;

    public PurchaseSnapshot(List<Purchase> purchases) {
        this.purchases = Collections.unmodifiableList(new ArrayList<>(purchases));
    }
}
