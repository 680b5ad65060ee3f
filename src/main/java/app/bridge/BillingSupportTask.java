/*
 * Runs one of three jobs, chosen by variant, when called. Variant 0 asks the client's g for the
 * highest subscription and in-app levels it answers 0 for, and stores the in-app level and flags
 * derived from it on the ConnectionSetup's client. It then sets the client's state, logs a payload
 * and delivers a result to the setup. Variant 1 delegates to an Hl target; any other variant
 * collects telephony and connectivity details from a KF target's Context into a JF.
 */
package app.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.ads.Hl;
import com.google.android.gms.internal.ads.JF;
import com.google.android.gms.internal.ads.KF;
import com.google.android.gms.internal.play_billing.s_2;

import java.util.concurrent.Callable;

import helpers.AdUtils;
import services.AdRuntime;

public final class BillingSupportTask implements Callable {

    /**
     * 0 and 1 select fixed cases and every other value falls through to the network branch, so
     * target must have the type that the chosen branch casts to.
     */
    public final int variant;

    public final Object target;

    public BillingSupportTask(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            //===================================================================
            case 0:
                ConnectionSetup connectionSetup = (ConnectionSetup) this.target;
                // Only the cancellation check runs under the lock. A cancelled setup returns null
                // with nothing logged or delivered; once the check passes, the probe runs to the
                // end.
                synchronized (connectionSetup.lock) {
                    if (connectionSetup.cancelled) {
                        return null;
                    }
                }
                Bundle bundle = null;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                }
                Bundle accountBundle = bundle;
                // Starts nonzero so that an exception thrown before any probe call still counts as
                // failure below, because only an answer of 0 counts as success.
                int response = 3;
                int reason;
                try {
                    String packageName = connectionSetup.client.e.getPackageName();
                    int inAppLevel = 22;
                    int subsLevel = 22;
                    // Probes subscriptions from level 22 downwards until a call returns 0, and
                    // falling below 3 sets subsLevel to 0. For example, if 22 to 18 answer nonzero
                    // and 17 answers 0, subsLevel is 17, reason becomes 1 and the client's i is
                    // true.
                    while (true) {
                        if (subsLevel < 3) {
                            subsLevel = 0;
                            break;
                        }
                        if (accountBundle == null) {
                            response = connectionSetup.client.g.c2(subsLevel, packageName, "subs");
                        } else {
                            response = connectionSetup.client.g.E3(subsLevel, packageName, "subs", accountBundle);
                        }
                        if (response == 0) {
                            s_2.d("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                            break;
                        }
                        subsLevel--;
                    }
                    connectionSetup.client.getClass();
                    BillingClientImpl client = connectionSetup.client;
                    if (!(subsLevel >= 3)) {
                        s_2.d("BillingClient", "In-app billing API does not support subscription on this device.");
                        reason = 9;
                    } else {
                        reason = 1;
                    }
                    client.i = subsLevel >= 3;
                    int level = inAppLevel;
                    // Repeats the probe for "inapp" and stores the first level that answers 0 in
                    // the client's j. response keeps the last answer, so the outcome below rests
                    // on this loop and not on the subscription probe.
                    while (true) {
                        if (level >= 3) {
                            if (accountBundle == null) {
                                response = connectionSetup.client.g.c2(level, packageName, "inapp");
                            } else {
                                response = connectionSetup.client.g.E3(level, packageName, "inapp", accountBundle);
                            }
                            if (response == 0) {
                                connectionSetup.client.j = level;
                                s_2.d("BillingClient", "mHighestLevelSupportedForInApp: " + level);
                                break;
                            }
                            level--;
                        } else {
                            break;
                        }
                    }
                    BillingClientImpl featureClient = connectionSetup.client;
                    // Each flag is a threshold on j: with j = 19, s is false and r through k are
                    // true; with j = 9, only l and k are true.
                    int apiLevel = featureClient.j;
                    featureClient.s = apiLevel >= 21;
                    featureClient.r = apiLevel >= 19;
                    featureClient.q = apiLevel >= 17;
                    featureClient.p = apiLevel >= 16;
                    featureClient.o = apiLevel >= 15;
                    featureClient.n = apiLevel >= 14;
                    featureClient.m = apiLevel >= 10;
                    featureClient.l = apiLevel >= 9;
                    featureClient.k = apiLevel >= 6;
                    // Overrides the reason of 1 or 9 chosen by the subscription probe.
                    if (!(apiLevel >= 3)) {
                        s_2.e("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        reason = 36;
                    }
                    // Success sets a to 2 and passes the s flag to d when d is present; failure
                    // sets a to 0 and clears g, the object the probes went through.
                    if (response == 0) {
                        connectionSetup.client.a = 2;
                        if (connectionSetup.client.d != null) {
                            connectionSetup.client.d.onConnected(connectionSetup.client.s);
                        }
                    } else {
                        connectionSetup.client.a = 0;
                        connectionSetup.client.g = null;
                    }
                } catch (Exception e) {
                    s_2.f("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    // DeadObjectException is a subclass of RemoteException, so it must be tested
                    // first to map to 101 rather than 100; security failures map to 102 and
                    // anything else to 42.
                    reason = e instanceof DeadObjectException ? 101 : e instanceof RemoteException ? 100 : e instanceof SecurityException ? 102 : 42;
                    connectionSetup.client.a = 0;
                    connectionSetup.client.g = null;
                }
                BillingClientImpl resultClient = connectionSetup.client;
                // Success logs a version payload with operation type 6 and delivers b_2.k; every
                // failure path logs its reason and delivers the same b_2.a.
                if (response == 0) {
                    ((PayloadLogger) resultClient.f).logSuccess(BillingLogPayloads.buildVersionLog(6));
                    connectionSetup.deliverResult(b_2.k);
                } else {
                    BillingResult billingResult = b_2.a;
                    ((PayloadLogger) resultClient.f).logFailure(BillingLogPayloads.buildErrorLog(reason, 6, billingResult));
                    connectionSetup.deliverResult(billingResult);
                }
                return null;
            //===================================================================
            case 1:
                Hl hl = (Hl) this.target;
                // Passes hl's d and e fields and hl itself to hl.c.r and returns that result
                // unchanged.
                return hl.c.r(hl.d, hl.e, hl);
            //===================================================================
            default:
                int networkType;
                boolean isActiveNetworkMetered;
                int detailedState;
                Context context = ((KF) this.target).b;
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                String networkOperator = telephonyManager.getNetworkOperator();
                int phoneType = telephonyManager.getPhoneType();
                AdRuntime runtime = AdRuntime.instance;
                AdUtils utils = runtime.utils;
                // Without the network-state permission, networkType is -2; with the permission but
                // no active network, both networkType and detailedState are -1. Otherwise
                // detailedState is the ordinal of the NetworkInfo detailed state.
                if (AdUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        detailedState = activeNetworkInfo.getDetailedState().ordinal();
                        networkType = activeNetworkInfo.getType();
                    } else {
                        networkType = -1;
                        detailedState = -1;
                    }
                    isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered();
                } else {
                    networkType = -2;
                    isActiveNetworkMetered = false;
                    detailedState = -1;
                }
                return new JF(networkOperator, networkType, runtime.deviceInfo.inspect(context), phoneType, isActiveNetworkMetered, detailedState);
        }
    }
}
