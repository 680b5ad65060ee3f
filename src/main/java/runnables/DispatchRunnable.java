package runnables;

import app.consent.UmpConsentManager;

/**
 * Kind 3: the consent info update failed, so the request is over and the next requestConsent
 * may start another.
 */
public final class DispatchRunnable implements Runnable {
    public final UmpConsentManager owner;

    public DispatchRunnable(int kind, UmpConsentManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.requesting = false;
    }
}
