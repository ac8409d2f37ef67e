/*
 * Shows the premium plans, lets the user pick the monthly or yearly subscription and starts the
 * purchase through IapConnector, whose listeners store a successful purchase in Preferences. The
 * "whereFrom" extra decides whether the watch-ad button is shown and what leaving the screen does.
 * onCreate selects the yearly plan before billing is set up, so selectedSku is never empty when
 * the upgrade button is tapped. initBilling runs before actionControl, so iapConnector is assigned
 * before any click handler can reach it.
 */
package com.dorlavia.camscanner.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalrodex.iap.DataWrappers.ProductDetails
import com.dalrodex.iap.DataWrappers.PurchaseInfo
import com.dalrodex.iap.IapConnector
import com.dalrodex.iap.PurchaseServiceListener
import com.dalrodex.iap.SubscriptionServiceListener
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.adsmodule.AdCallback
import com.dorlavia.camscanner.adsmodule.InterstitialManager
import com.dorlavia.camscanner.databinding.ActivityInAppPurchaseBinding
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.DebounceClickHandler
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InAppPurchaseActivity : AppCompatLocaleActivity() {

    lateinit var binding: ActivityInAppPurchaseBinding
    private lateinit var iapConnector: IapConnector
    private lateinit var preferences: Preferences
    /**
     * Read from the launching intent. onBackPressed treats only "SplashA" and "showRewardedAd"
     * specially; any other value just finishes the screen.
     */
    private var whereFrom = ""
    private var selectedSku = ""
    /**
     * Sent back in the "showRewardedAd" result; it turns true only inside the interstitial
     * callback.
     */
    private var isAdView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the stored language code, or "en" when none is stored, before the layout is
        // inflated.
        setLocale(Prefs.getString("app_language_code", "en"), this, javaClass, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_in_app_purchase)
        preferences = Preferences()
        // A missing extra becomes "", so the comparisons here and in onBackPressed fall through
        // instead of meeting null.
        whereFrom = intent.getStringExtra("whereFrom").orEmpty()
        binding.watchAd.visibility = if (whereFrom == "showRewardedAd") View.VISIBLE else View.GONE
        selectPlan(getString(R.string.yearly_id))
        initBilling()
        actionControl()
    }

    private fun initBilling() {
        // The subscription list holds the weekly, monthly and yearly ids; prices and purchases for
        // those ids arrive through the subscription listener below.
        iapConnector = IapConnector(
            this,
            listOf("nonConsumables"),
            listOf("consumables"),
            listOf(getString(R.string.weekly_id), getString(R.string.monthly_id), getString(R.string.yearly_id)),
            "YOUR_BASE64_LICENSE_KEY",
            false
        )
        iapConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<ProductDetails>>) {
                // Only the monthly and yearly prices are shown. A missing id or an empty detail
                // list leaves the layout's text unchanged, and when there are several entries the
                // first entry's price is used.
                iapKeyPrices[getString(R.string.monthly_id)]?.firstOrNull()?.let { binding.monthlyValue.text = it.price }
                iapKeyPrices[getString(R.string.yearly_id)]?.firstOrNull()?.let { binding.yearlyValue.text = it.price }
            }

            override fun onPurchaseFailed(purchaseInfo: PurchaseInfo?, billingResponseCode: Int?) {
                Utils.showToast(binding.root.context, getString(R.string.purchase_failed))
            }

            // A restored subscription marks the user subscribed and stores its details, but unlike
            // a new purchase it leaves the screen open.
            override fun onSubscriptionRestored(purchaseInfo: PurchaseInfo) {
                preferences.setSubScribe(true)
                preferences.setPackage(purchaseInfo)
            }

            override fun onSubscriptionPurchased(purchaseInfo: PurchaseInfo) {
                preferences.setSubScribe(true)
                preferences.setPackage(purchaseInfo)
                // The follow-up block is started on the main dispatcher, with this activity passed
                // to it.
                CoroutineScope(Dispatchers.Main).launch(block = InAppPurchaseActivityOnSubscriptionPurchasedCloseAndRefresh(this@InAppPurchaseActivity))
            }

            override fun onEmptySubscription(billingType: String) {
            }
        })
        iapConnector.addPurchaseListener(object : PurchaseServiceListener {
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<ProductDetails>>) {
            }

            override fun onPurchaseFailed(purchaseInfo: PurchaseInfo?, billingResponseCode: Int?) {
                Utils.showToast(binding.root.context, getString(R.string.purchase_failed))
            }

            override fun onProductRestored(purchaseInfo: PurchaseInfo) {
            }

            // A one-time product purchase sets the same subscribed flag as a subscription does.
            override fun onProductPurchased(purchaseInfo: PurchaseInfo) {
                preferences.setSubScribe(true)
                preferences.setPackage(purchaseInfo)
                CoroutineScope(Dispatchers.Main).launch(block = InAppPurchaseActivityOnProductPurchasedCloseAndRefresh(this@InAppPurchaseActivity))
            }
        })
    }

    private fun actionControl() {
        binding.backArrow.setOnClickListener(DebounceClickHandler { onBackPressed() })
        binding.monthlyLayout.setOnClickListener(DebounceClickHandler { selectPlan(getString(R.string.monthly_id)) })
        binding.popularLayout.setOnClickListener(DebounceClickHandler { selectPlan(getString(R.string.yearly_id)) })
        binding.upgradeToPremium.setOnClickListener(DebounceClickHandler {
            // When offline, a tap only shows a toast; otherwise subscribe gets whichever sku
            // selectPlan stored last.
            if (Utils.isNetworkAvailable(this)) {
                iapConnector.subscribe(this, selectedSku)
            } else {
                Utils.showToast(binding.root.context, getString(R.string.internet_connectivity))
            }
        })
        binding.watchAd.setOnClickListener(DebounceClickHandler {
            val manager = InterstitialManager.preLoadAllScreenInterstital
            // With no shared interstitial manager, the tap does nothing.
            if (manager != null) {
                manager.showInterstitial(this, object : AdCallback {
                    // isCompleted is not checked. showInterstitial also calls back at once with
                    // false when it shows no ad, so isAdView is set and the screen is left either
                    // way.
                    override fun onAdComplete(isCompleted: Boolean) {
                        // Queues the next ad after the delay; the manager ignores this if an ad is
                        // already loaded or loading.
                        manager.requestInterstitialAd(this@InAppPurchaseActivity, Constant.AD_NEXT_REQUEST_DELAY)
                        isAdView = true
                        onBackPressed()
                    }
                }, false)
            }
        })
    }

    private fun selectPlan(sku: String) {
        selectedSku = sku
        // Any sku other than the yearly id shows the monthly tick, so exactly one of the two ticks
        // is visible.
        val yearly = sku == getString(R.string.yearly_id)
        binding.ivYear.visibility = if (yearly) View.VISIBLE else View.INVISIBLE
        binding.ivMonth.visibility = if (yearly) View.INVISIBLE else View.VISIBLE
    }

    fun sendRefreshBroadcast() {
        // A local broadcast with action "Home", delivered only to receivers registered in this app
        // process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("Home"))
    }

    override fun onBackPressed() {
        when (whereFrom) {
            "SplashA" -> {
                val i = Intent(this, MainActivity::class.java)
                // CLEAR_TASK together with NEW_TASK empties the task first, so MainActivity
                // becomes its only activity.
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(i)
            }
            "showRewardedAd" -> setResult(RESULT_OK, Intent().putExtra("isShow", true).putExtra("isAdView", isAdView))
        }
        // Every branch ends here; the default back handling is not called.
        finish()
    }
}
