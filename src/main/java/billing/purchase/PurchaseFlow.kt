/*
 * Starts the purchase flow for one loaded product and mirrors the ownership state onto a banner
 * view. Construction builds the launcher and hands it a PurchaseCallback bound to this flow.
 * launchPurchase reads the product details from the launcher's productLoader. It checks the
 * product list and works out a consent-country flag from the network country or the locale, then
 * passes everything to the launcher's client. If the details or the client are missing, or the
 * call gives no response code, a toast is shown instead.
 */
package billing.purchase

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.consent.AdConsentHelper
import app.consent.ConsentCountries
import app.consent.PreferenceRunnable
import app.main.ConsentBanner
import com.android.billingclient.api.SkuDetails
import java.util.Locale
import purchase.PurchaseStatus as BillingLauncher

class PurchaseFlow(
    private val activity: Activity,
    private val consentBanner: ConsentBanner,
    private val consentHelper: AdConsentHelper,
) {
    /**
     * Built at construction, so the launcher shares consentHelper's handler and calls back into
     * this same flow instance.
     */
    @JvmField val billingLauncher = BillingLauncher(activity, consentHelper.handler, PurchaseCallback(this))

    init {
        // Only the inactive case is handled here; when active, the banner keeps its layout
        // visibility until onPurchaseState sets it.
        if (!consentHelper.active.get())
            consentBanner.view.visibility = View.GONE
    }

    /**
     * Applies the remove-ads purchase state: owned hides the remove-ads entry and turns ads off
     * (PreferenceRunnable kind 0 stores KEY_ACTIVE); not owned shows it and keeps ads on.
     */
    class PurchaseCallback(private val flow: PurchaseFlow) {
        fun onPurchaseState(owned: Boolean) {
            flow.consentBanner.view.visibility = if (owned) View.GONE else View.VISIBLE
            // Visibility changes at once on the calling thread, while the preference write is
            // posted and runs later on the handler's thread; the stored value is the inverse of
            // owned.
            flow.consentHelper.handler.post(PreferenceRunnable(flow.consentHelper, !owned, 0))
        }
    }

    fun launchPurchase() {
        val launcher = billingLauncher
        val skuDetails = launcher.productLoader.skuDetails
        // Stays null unless the client call returns a result with a non-null a, and null is what
        // triggers the toast below.
        var responseCode: Int? = null
        if (skuDetails != null) {
            val skuList = ArrayList<SkuDetails?>()
            skuList.add(skuDetails)
            val context = launcher.activity
            // The network country is only used on GSM-like phones; otherwise the locale decides
            var inConsentCountry: Boolean? = try {
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val phoneType = manager.phoneType
                // A phone type of NONE or CDMA yields null here. The locale below then decides, so
                // a CDMA phone is judged by Locale.getDefault().country.
                if (phoneType != TelephonyManager.PHONE_TYPE_NONE && phoneType != TelephonyManager.PHONE_TYPE_CDMA)
                    ConsentCountries.isConsentCountry(manager.networkCountryIso)
                else
                    null
            } catch (error: Throwable) {
                // Any failure, such as a missing service or a failed cast, also yields null and
                // falls through to the locale check.
                error.printStackTrace()
                null
            }
            if (inConsentCountry == null) {
                inConsentCountry = try {
                    ConsentCountries.isConsentCountry(Locale.getDefault().country)
                } catch (error: Throwable) {
                    error.printStackTrace()
                    null
                }
            }
            // An unknown country counts as a consent country
            val consentCountry = inConsentCountry ?: true

            val client = launcher.client
            // Without a client, responseCode stays null and the toast is shown.
            if (client != null) {
                val hasSkus = skuList.isNotEmpty()
                if (!hasSkus)
                    throw IllegalArgumentException("Details of the products must be provided.")
                if (skuList.contains(null))
                    throw IllegalArgumentException("SKU cannot be null.")
                if (skuList.size > 1) {
                    val first = skuList[0]!!
                    val type = first.a()
                    for (i in 0 until skuList.size) {
                        val other = skuList[i]!!
                        // Either side being play_pass_subs exempts the pair, so "play_pass_subs"
                        // with "inapp" passes while "subs" with "inapp" throws.
                        if (type != "play_pass_subs" && other.a() != "play_pass_subs" && type != other.a())
                            throw IllegalArgumentException("SKUs should have the same type.")
                    }
                    // optString gives an empty string when the key is absent, so entries without a
                    // package name compare equal to each other.
                    val packageName = first.b.optString("packageName")
                    for (i in 0 until skuList.size) {
                        val other = skuList[i]!!
                        if (type != "play_pass_subs" && other.a() != "play_pass_subs" && packageName != other.b.optString("packageName"))
                            throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }

                val params = L0.e_2()
                // True only when the first entry's JSON carries a non-empty packageName.
                params.a = hasSkus && skuList[0]!!.b.optString("packageName").isNotEmpty()
                params.b = null
                params.c = null
                // Both inputs are null and isEmpty(null) is true, so both flags are false and the
                // mutual-exclusion check below does not throw.
                val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                val hasExternalTransaction = !TextUtils.isEmpty(null)
                if (hasOldPurchase && hasExternalTransaction)
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                val updateParams = L0.e_2.b_2()
                updateParams.a = null
                updateParams.c = 0
                updateParams.d = 0
                updateParams.b = null
                params.d = updateParams
                params.f = ArrayList(skuList)
                // Carries the consent-country result, which is true whenever neither the network
                // nor the locale could decide.
                params.g = consentCountry
                params.e = com.google.android.gms.internal.play_billing.l_2.j
                // The safe call leaves responseCode null if c returns null.
                responseCode = client.c(context, params)?.a
            }
        }
        if (responseCode == null) {
            // Showing the toast is guarded so a failure here only logs and never escapes
            // launchPurchase.
            try {
                Toast.makeText(activity, "Google Play connection not ready yet. Please try again.", Toast.LENGTH_SHORT).show()
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }
}
