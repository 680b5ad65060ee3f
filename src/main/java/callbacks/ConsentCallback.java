package callbacks;

import app.consent.AdConsentHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gets canRequestAds() as it stands when the consent info update starts: when ads may already be
 * requested (consent given in an earlier session), ads start without waiting for the update.
 */
public final class ConsentCallback extends Lambda implements Function1 {
    public final AdConsentHelper helper;

    public ConsentCallback(int kind, AdConsentHelper helper) {
        super(1);
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object o) {
        if (((Boolean) o).booleanValue()) {
            this.helper.consentLoader.updateConsentState(true);
        }
        return Unit.INSTANCE;
    }
}
