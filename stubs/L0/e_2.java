// A plain stand-in of the Google Play Billing library (BillingFlowParams) for this build.
package L0;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class e_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public com.google.android.gms.internal.play_billing.l_2 e;
    public ArrayList<SkuDetails> f;
    /** isOfferPersonalized */
    public boolean g;

    /** SubscriptionUpdateParams */
    public static final class b_2 {
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
