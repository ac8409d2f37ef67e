// Stand-in for the app maker's billing module com.dalrodex.iap (not in the repo): the data it hands to its listeners.
package com.dalrodex.iap

object DataWrappers {
    /** A product's store details; this stand-in has no store, so none are ever reported. */
    class ProductDetails(val price: String)

    class PurchaseInfo(val sku: String)
}
