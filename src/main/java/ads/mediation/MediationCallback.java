package ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Callback for mediation adapters.
 *
 * @param <MediationAdT> Represents the MediationAd type for each event.
 * @param <MediationAdCallbackT> Represents the ad events MediationAdCallback type for each event.
 */
public interface MediationCallback<MediationAdT, MediationAdCallbackT> {
    /**
     * Reports one error per call, through the adError argument.
     */
    void onFailure(AdError adError);
}
