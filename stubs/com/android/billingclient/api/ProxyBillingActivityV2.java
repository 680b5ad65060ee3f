// A plain stand-in of the Google Play Billing library (ProxyBillingActivityV2) for this build: never started.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver p;
    public ResultReceiver q;
}
