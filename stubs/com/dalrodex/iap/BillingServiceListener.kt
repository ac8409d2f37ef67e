// Stand-in for the app maker's billing module com.dalrodex.iap (not in the repo): its listener interfaces.
package com.dalrodex.iap

import com.dalrodex.iap.DataWrappers.ProductDetails
import com.dalrodex.iap.DataWrappers.PurchaseInfo

interface BillingServiceListener {
    fun onPricesUpdated(iapKeyPrices: Map<String, List<ProductDetails>>)

    fun onPurchaseFailed(purchaseInfo: PurchaseInfo?, billingResponseCode: Int?)
}

interface SubscriptionServiceListener : BillingServiceListener {
    fun onSubscriptionRestored(purchaseInfo: PurchaseInfo)

    fun onSubscriptionPurchased(purchaseInfo: PurchaseInfo)

    /** Called with "inapp" and/or "subs" when nothing of that billing type is owned. */
    fun onEmptySubscription(billingType: String)
}

interface PurchaseServiceListener : BillingServiceListener {
    fun onProductRestored(purchaseInfo: PurchaseInfo)

    fun onProductPurchased(purchaseInfo: PurchaseInfo)
}
