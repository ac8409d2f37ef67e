/*
 * Runs the launch screen. It starts a billing connection whose listeners record the user's
 * subscription state in Preferences, and at the same time a 4-second CountDownTimer whose finish
 * picks the next screen. Routing reads saved state in this order: the language flag, then terms
 * acceptance for the current VERSION_NAME, then the subscription state. Unsubscribed users
 * alternate between MainActivity and InAppPurchaseActivity on each launch. Preferences must exist
 * before billing starts, because the listeners write to it, and every exit starts its target with
 * flags that clear the task.
 */
package com.dorlavia.camscanner.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import com.dalrodex.iap.DataWrappers.ProductDetails
import com.dalrodex.iap.DataWrappers.PurchaseInfo
import com.dalrodex.iap.IapConnector
import com.dalrodex.iap.PurchaseServiceListener
import com.dalrodex.iap.SubscriptionServiceListener
import com.dorlavia.camscanner.BuildConfig
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.adsmodule.AdConst
import com.dorlavia.camscanner.databinding.ActivitySplashBinding
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.Preferences
import com.pixplicity.easyprefs.library.Prefs

class SplashActivity : AppCompatLocaleActivity() {

    /**
     * Holds the connector built in initBilling, which carries both the subscription listener and
     * the purchase listener.
     */
    private lateinit var iapConnector: IapConnector
    /**
     * Holds the started 4-second timer from initCounter.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Created in initControl before billing starts; the billing listeners and the routing code
     * read and write subscription and terms state through it.
     */
    lateinit var preferences: Preferences
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the saved language code, defaulting to "en", before setContentView, so the
        // layout is inflated only after the locale call.
        setLocale(Prefs.getString("app_language_code", "en"), this, javaClass, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        initControl()
    }

    private fun initControl() {
        // Resets the shared ad counter in AdConst to 0 on each launch through this screen.
        AdConst.MyCurrentAdLimit = 0
        // Must run before checkBillingAndMoveNext, because the billing callbacks and the timer's
        // routing both use preferences.
        preferences = Preferences()
        checkBillingAndMoveNext()
    }

    /**
     * Starts billing and the timer back to back without waiting for either. Only billing results
     * stored before the timer fires can affect this launch's routing, since isSubScribed is read
     * at that moment.
     */
    fun checkBillingAndMoveNext() {
        initBilling()
        initCounter()
    }

    private fun initBilling() {

        val nonConsumables = listOf("nonConsumables")
        val consumables = listOf("consumables")
        val subscriptions = listOf(
            binding.root.context.getString(R.string.weekly_id),
            binding.root.context.getString(R.string.monthly_id),
            binding.root.context.getString(R.string.yearly_id)
        )

        iapConnector = IapConnector(
            this,
            nonConsumables,
            consumables,
            subscriptions,
            "YOUR_BASE64_LICENSE_KEY",
            false
        )

        // Define the default subscription listener using SubscriptionServiceListener
        iapConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            // These flags belong to the listener object and are only ever set to true. The reset
            // below therefore happens once both billing types have reported empty, in either
            // order.
            var isInAppProductEmpty = false
            var isInAppSubscriptionEmpty = false
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<ProductDetails>>) {

                // list of available products will be received here, so you can update UI with prices if needed

                Log.e("DocumentScanner_", "onPricesUpdated: " + iapKeyPrices.entries + "\n")
            }

            override fun onPurchaseFailed(
                purchaseInfo: PurchaseInfo?,
                billingResponseCode: Int?
            ) {
                // handle purchase failure here
                Log.e("DocumentScanner_", "purchaseInfo: " + purchaseInfo?.sku)
                Log.e("DocumentScanner_", "onPurchaseFailed: billingResponseCode:" + billingResponseCode)
            }

            // A restored subscription marks the user subscribed and stores the purchase;
            // moveToEvenOddAdFlow later reads that flag to skip the premium screen.
            override fun onSubscriptionRestored(purchaseInfo: PurchaseInfo) {
                Log.e("DocumentScanner_", "onSubscriptionRestored: " + purchaseInfo.sku + "\n")
                // handle restored products here
                preferences.setSubScribe(true)
                preferences.setPackage(purchaseInfo)
            }

            override fun onSubscriptionPurchased(purchaseInfo: PurchaseInfo) {
                // handle purchased products here
                Log.e("DocumentScanner_", "onSubscriptionPurchased: " + purchaseInfo.sku + "\n")
            }

            // Each call reports one billing type. For example, "subs" alone leaves the saved state
            // unchanged, and only after "inapp" has also arrived are the subscribed flag and
            // package cleared.
            override fun onEmptySubscription(billingType: String) {
                // you have 2 types of billing "inapp" and "subs"
                Log.e("DocumentScanner_", "onEmptySubscription: " + billingType)
                if (billingType == "inapp") {
                    isInAppProductEmpty = true
                }
                if (billingType == "subs") {
                    isInAppSubscriptionEmpty = true
                }
                if (isInAppProductEmpty && isInAppSubscriptionEmpty) {
                    preferences.setSubScribe(false)
                    preferences.setPackage("")
                }
            }
        })

        // Define the default product listener using PurchaseServiceListener
        iapConnector.addPurchaseListener(object : PurchaseServiceListener {
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<ProductDetails>>) {
                // list of available products will be received here, so you can update UI with prices if needed
                Log.e("DocumentScanner_", "Product onPricesUpdated: ")
            }

            override fun onPurchaseFailed(
                purchaseInfo: PurchaseInfo?,
                billingResponseCode: Int?
            ) {
                // handle purchase failure here
                Log.e("DocumentScanner_", "Product onPurchaseFailed: ")
            }

            // Restored one-time products also count as subscribed here, in the same way
            // onSubscriptionRestored handles them.
            override fun onProductRestored(purchaseInfo: PurchaseInfo) {
                // handle restored products here
                Log.e("DocumentScanner_", "Product onProductRestored: " + purchaseInfo.sku)
                preferences.setSubScribe(true)
                preferences.setPackage(purchaseInfo)
            }

            override fun onProductPurchased(purchaseInfo: PurchaseInfo) {
                // handle purchased products here
                Log.e("DocumentScanner_", "Product onProductPurchased: ")
            }
        })
    }

    private fun initCounter() {

        // Time in milliseconds
        val totalTimeMillis: Long = 4000
        // 4000 / 100 gives a 40 ms tick, but onTick is empty, so only onFinish has any effect,
        // about 4 seconds after start.
        val intervalMillis = totalTimeMillis / 100

        countDownTimer = object : CountDownTimer(totalTimeMillis, intervalMillis) {
            override fun onTick(millisUntilFinish: Long) {
            }

            override fun onFinish() {
                cancelCountdownAndMoveToNext()
            }
        }.start()
    }

    /**
     * Picks the next screen from saved state. If no language has been chosen yet, it goes to
     * LanguageA. If the language is set but the terms are not accepted for the current
     * VERSION_NAME, it goes to TermOfUseActivity, which writes that same key. Otherwise the
     * subscription-based flow runs.
     */
    internal fun cancelCountdownAndMoveToNext() {
        if (Prefs.getBoolean("key_is_language_set",false))
        {
            if (preferences.getAcceptTermOfUse(BuildConfig.VERSION_NAME)) {
                moveToEvenOddAdFlow()
            }
            else
            {
                moveToTermsAndCondition()
            }
        }
        else
        {
            moveToLanguageScreen()
        }

    }

    /**
     * For unsubscribed users the stored counter alternates the route. Counter 0 goes to
     * MainActivity and saves 1; the next launch reads 1, goes to InAppPurchaseActivity and saves
     * 2, and so on. Subscribed users always go to MainActivity, and the counter is left untouched.
     */
    private fun moveToEvenOddAdFlow() {
        if (!preferences.isSubScribed()) {
            var counter = Prefs.getInt("key_premium_show_counter", 0)

            if (counter % 2 == 0) {
                moveToMain()
            } else {
                moveToPremium()
            }

            // The counter is saved after startActivity has been called, so the next launch reads
            // the opposite parity.
            counter++
            Prefs.putInt("key_premium_show_counter", counter)

        } else {
            moveToMain()
        }
    }

    private fun moveToMain() {
        val i = Intent(binding.root.context, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK starts MainActivity as the root of a fresh task, which
        // removes this splash screen from the back stack.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(
            i,
            ActivityOptionsCompat.makeCustomAnimation(
                binding.root.context,
                R.anim.in_from_right,
                R.anim.out_to_left
            )
                .toBundle()
        )
    }

    private fun moveToPremium() {
        val i = Intent(binding.root.context, InAppPurchaseActivity::class.java)
        // Marks this launch as coming from the splash screen through the whereFrom extra.
        i.putExtra("whereFrom", "SplashA")
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(
            i,
            ActivityOptionsCompat.makeCustomAnimation(
                binding.root.context,
                R.anim.in_from_bottom,
                R.anim.out_to_top
            )
                .toBundle()
        )
    }

    private fun moveToTermsAndCondition() {
        val i = Intent(binding.root.context, TermOfUseActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(
            i,
            ActivityOptionsCompat.makeCustomAnimation(
                binding.root.context,
                R.anim.in_from_bottom,
                R.anim.out_to_top
            )
                .toBundle()
        )
    }

    private fun moveToLanguageScreen() {
        val i = Intent(binding.root.context, LanguageA::class.java)
        // The language screen gets "Splash" under whereFrom, which differs from the "SplashA"
        // value passed to the premium screen.
        i.putExtra("whereFrom", "Splash")
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(
            i,
            ActivityOptionsCompat.makeCustomAnimation(
                binding.root.context,
                R.anim.in_from_right,
                R.anim.out_to_left
            )
                .toBundle()
        )
    }

}
