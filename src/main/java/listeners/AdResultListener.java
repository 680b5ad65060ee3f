package listeners;

import ads.AdResultHolder;

/**
 * Handed to a built-in ad's action; marks the ad-free purchase as pending for the next resume.
 */
public final class AdResultListener {
    public final AdResultHolder holder;

    public AdResultListener(AdResultHolder holder) {
        this.holder = holder;
    }

    public final void onPurchaseRequested() {
        this.holder.pending = true;
    }
}
