/*
 * Runs one of four jobs chosen by variant. Variant 0 pages through purchase history for the item
 * type in first, turns each entry into a PurchaseHistoryRecord and logs failures through
 * PayloadLogger. It hands a result and a record list to the PurchaseHistoryListener in second.
 * Variant 1 forwards two strings to the client's g, variant 2 builds and checks a fu from JSON,
 * and any other variant calls AdLoaderService.load.
 */
package app.bridge;

import support.ActionQueue;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.google.android.gms.internal.ads.FH;
import com.google.android.gms.internal.ads.GB;
import com.google.android.gms.internal.ads.JH;
import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.wH;
import com.google.android.gms.internal.play_billing.s_2;

import requests.RequestConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import helpers.AdUtils;

import org.json.JSONException;
import org.json.JSONObject;

import billing.PurchaseHistoryListener;
import loader.AdLoaderService;
import services.AdRuntime;
import app.text.Strings;
import util.UriUtils;

public final class PurchaseQueryTask implements Callable {

    public final Object first;

    public final Object second;

    /**
     * The generic constructor sets the variant directly, while the other two constructors fix it
     * to 0 and 1.
     */
    public final int variant;

    public final Object third;

    public PurchaseQueryTask(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always queries the "inapp" type; the listener and client land in second and third, matching
     * the casts in case 0.
     */
    public PurchaseQueryTask(BillingClientImpl billingClientImpl, PurchaseHistoryListener purchaseHistoryListener) {
        this.variant = 0;
        this.first = "inapp";
        this.second = purchaseHistoryListener;
        this.third = billingClientImpl;
    }

    public PurchaseQueryTask(BillingClientImpl billingClientImpl, String type, String value) {
        this.variant = 1;
        this.third = billingClientImpl;
        this.first = type;
        this.second = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws RemoteException, GB {
        switch (this.variant) {
            //===================================================================
            case 0:
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.third;
                String itemType = (String) this.first;
                s_2.d("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(itemType)));
                ArrayList records = new ArrayList();
                // The library version is always sent, and enablePendingPurchases is added only
                // when the client's l is set; the same bundle serves every page.
                boolean pendingPurchases = billingClientImpl.l;
                String libraryVersion = billingClientImpl.b;
                Bundle bundle = new Bundle();
                bundle.putString("playBillingLibraryVersion", libraryVersion);
                if (pendingPurchases) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                // Null for the first request; after that it holds the previous page's token, so
                // each pass fetches the next page.
                String continuationToken = null;
                ActionQueue outcome;
                while (true) {
                    // Checked before every page request; when the client's k is false, the result
                    // is b_2.o with no records.
                    if (!billingClientImpl.k) {
                        s_2.e("BillingClient", "getPurchaseHistory is not supported on current device");
                        outcome = new ActionQueue(1, b_2.o, null);
                        break;
                    }
                    Bundle response;
                    try {
                        // A RemoteException on any page drops the records gathered so far and
                        // reports b_2.l with reason 59.
                        response = billingClientImpl.g.h1(billingClientImpl.e.getPackageName(), itemType, continuationToken, bundle);
                    } catch (RemoteException e3) {
                        s_2.f("BillingClient", "Got exception trying to get purchase history, try to reconnect", e3);
                        BillingResult failure = b_2.l;
                        ((PayloadLogger) billingClientImpl.f).logFailure(BillingLogPayloads.buildErrorLog(59, 11, failure));
                        outcome = new ActionQueue(1, failure, null);
                        break;
                    }
                    // Any result other than b_2.k is logged with the holder's reason and ends the
                    // query with no records.
                    ResponseHolder holder = c_2.a(response, "getPurchaseHistory()");
                    BillingResult result = holder.billingResult;
                    if (result != b_2.k) {
                        ((PayloadLogger) billingClientImpl.f).logFailure(BillingLogPayloads.buildErrorLog(holder.reason, 11, result));
                        outcome = new ActionQueue(1, result, null);
                        break;
                    }
                    // The three lists are indexed in parallel, and only the data list sets the
                    // loop bound, so the sku and signature lists must be at least as long.
                    ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    // Reset for each page, so at most one reason-26 payload is logged per page;
                    // records with empty tokens are still kept.
                    boolean emptyToken = false;
                    for (int index = 0; index < purchaseDataList.size(); index++) {
                        String purchaseData = purchaseDataList.get(index);
                        String signature = signatures.get(index);
                        s_2.d("BillingClient", "Purchase record found for sku : ".concat(String.valueOf(skus.get(index))));
                        PurchaseHistoryRecord purchaseHistoryRecord;
                        try {
                            // A parse failure ends the whole query at once: the listener gets
                            // b_2.j and null, and every record collected so far is dropped.
                            purchaseHistoryRecord = new PurchaseHistoryRecord(purchaseData, signature);
                        } catch (JSONException e) {
                            s_2.f("BillingClient", "Got an exception trying to decode the purchase!", e);
                            BillingResult decodeFailure = b_2.j;
                            ((PayloadLogger) billingClientImpl.f).logFailure(BillingLogPayloads.buildErrorLog(51, 11, decodeFailure));
                            outcome = new ActionQueue(1, decodeFailure, null);
                            ((PurchaseHistoryListener) this.second).onHistoryResult((BillingResult) outcome.first, (List) outcome.second);
                            return null;
                        }
                        // Reads "token", falling back to "purchaseToken" when that key is absent.
                        if (TextUtils.isEmpty(purchaseHistoryRecord.c.optString("token", purchaseHistoryRecord.c.optString("purchaseToken")))) {
                            s_2.e("BillingClient", "BUG: empty/null token!");
                            emptyToken = true;
                        }
                        records.add(purchaseHistoryRecord);
                    }
                    if (emptyToken) {
                        ((PayloadLogger) billingClientImpl.f).logFailure(BillingLogPayloads.buildErrorLog(26, 11, b_2.j));
                    }
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    s_2.d("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // An empty or missing token ends paging with b_2.k and all records from every
                    // page; for example, pages of three and two records yield five.
                    if (TextUtils.isEmpty(continuationToken)) {
                        outcome = new ActionQueue(1, b_2.k, records);
                        break;
                    }
                }
                ((PurchaseHistoryListener) this.second).onHistoryResult((BillingResult) outcome.first, (List) outcome.second);
                return null;
            //===================================================================
            case 1:
                BillingClientImpl client = (BillingClientImpl) this.third;
                // Returns P3's raw result, and a RemoteException propagates out of call() as
                // declared.
                return client.g.P3(client.e.getPackageName(), (String) this.first, (String) this.second);
            //===================================================================
            case 2:
                fu assets = new fu();
                JSONObject json = (JSONObject) this.third;
                // A missing template_id becomes -1, and the value is written while holding the
                // monitor of assets.
                int optInt = json.optInt("template_id", -1);
                synchronized (assets) {
                    assets.a = optInt;
                }
                assets.i(json.optString("custom_template_id"));
                JSONObject omidSettings = json.optJSONObject("omid_settings");
                assets.r(omidSettings != null ? omidSettings.optString("omid_partner_name") : null);
                FH fh = (FH) this.first;
                JH jh = (JH) fh.a.g;
                String templateId = Integer.toString(assets.D());
                // assets.D(), as a string, must appear in jh.g, or a GB is thrown; when it equals
                // 3, assets.a() must also be non-null and listed in jh.h.
                if (!jh.g.contains(templateId)) {
                    throw new GB(Strings.concat("Invalid template ID: ", assets.D()), 1);
                }
                if (assets.D() == 3) {
                    if (assets.a() == null) {
                        throw new GB("No custom template id for custom template ad response.", 1);
                    }
                    if (!jh.h.contains(assets.a())) {
                        throw new GB("Unexpected custom template id in the response.", 1);
                    }
                }
                wH config = (wH) this.second;
                assets.t(json.optDouble("rating", -1.0d));
                String headline = json.optString("headline", null);
                // When config.M is set, UriUtils.concat joins a resource string (or "Test Ad" when
                // getResources() returns null), " : " and the headline.
                if (config.M) {
                    AdRuntime runtime = AdRuntime.instance;
                    AdUtils utils = runtime.utils;
                    Resources resources = runtime.resourceProvider.getResources();
                    headline = UriUtils.concat(resources != null ? resources.getString(2131755216) : "Test Ad", " : ", headline);
                }
                // Absent text fields are stored as null, not as empty strings, because each
                // optString call uses null as its fallback.
                assets.u("headline", headline);
                assets.u("body", json.optString("body", null));
                assets.u("call_to_action", json.optString("call_to_action", null));
                assets.u("store", json.optString("store", null));
                assets.u("price", json.optString("price", null));
                assets.u("advertiser", json.optString("advertiser", null));
                return assets;
            //===================================================================
            default:
                AdLoaderService loaderService = (AdLoaderService) this.first;
                Context loaderContext = loaderService.context;
                tk params = (tk) this.second;
                String adUnit = params.f;
                RequestConfig requestConfig = params.h;
                Bundle extras = (Bundle) this.third;
                // Passes the service's own context, params' f, g, h and i, and the extras bundle
                // from third, and returns the loader's result.
                return loaderService.load(loaderContext, adUnit, params.g, requestConfig, params.i, extras);
        }
    }
}
