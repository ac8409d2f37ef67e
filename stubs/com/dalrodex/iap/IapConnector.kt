// Stand-in for the app maker's billing module com.dalrodex.iap (no store here): it ALWAYS ANSWERS UNPAID - nothing is
// owned and every purchase fails. Only a test's own call to setPurchasesForTest() can put a purchase in the store.
package com.dalrodex.iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dalrodex.iap.DataWrappers.PurchaseInfo

@Suppress("UNUSED_PARAMETER")
class IapConnector(
    context: Context,
    private val nonConsumableKeys: List<String>,
    private val consumableKeys: List<String>,
    private val subscriptionKeys: List<String>,
    key: String?,
    enableLogging: Boolean,
) {
    private val main = Handler(Looper.getMainLooper())
    private val subscriptionListeners = ArrayList<SubscriptionServiceListener>()
    private val purchaseListeners = ArrayList<PurchaseServiceListener>()

    init {
        main.post { onConnected() }
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners += listener
    }

    fun addPurchaseListener(listener: PurchaseServiceListener) {
        purchaseListeners += listener
    }

    fun subscribe(activity: Activity, sku: String) {
        main.post {
            subscriptionListeners.forEach {
                if (sku in purchases) it.onSubscriptionPurchased(PurchaseInfo(sku)) else it.onPurchaseFailed(null, BILLING_UNAVAILABLE)
            }
        }
    }

    /** No product details are known without a store; owned purchases are restored, missing types reported empty. */
    private fun onConnected() {
        (subscriptionListeners + purchaseListeners).forEach { it.onPricesUpdated(emptyMap()) }
        val subs = purchases.filter { it in subscriptionKeys }
        val products = purchases.filter { it in nonConsumableKeys || it in consumableKeys }
        subs.forEach { sku -> subscriptionListeners.forEach { it.onSubscriptionRestored(PurchaseInfo(sku)) } }
        products.forEach { sku -> purchaseListeners.forEach { it.onProductRestored(PurchaseInfo(sku)) } }
        if (products.isEmpty()) subscriptionListeners.forEach { it.onEmptySubscription("inapp") }
        if (subs.isEmpty()) subscriptionListeners.forEach { it.onEmptySubscription("subs") }
    }

    companion object {
        private const val BILLING_UNAVAILABLE = 3

        @Volatile
        private var purchases = emptySet<String>()

        /** TEST ONLY (nothing in the app calls it): the store now holds exactly these purchased skus (none without arguments). */
        fun setPurchasesForTest(vararg skus: String) {
            purchases = skus.toSet()
        }
    }
}
