/*
 * Stores app flags in the Prefs key-value store: whether the user is subscribed, the SKU of the
 * bought package, and one accepted flag per terms-of-use version. A flag that was never written
 * reads as false.
 */
package com.dorlavia.camscanner.utils;

import com.dalrodex.iap.DataWrappers;
import com.pixplicity.easyprefs.library.Prefs;

// Subscription state and accepted terms of use, kept in the app's preferences
public class Preferences {

    public boolean isSubScribed() {
        return Prefs.getBoolean("subscription", false);
    }

    public void setSubScribe(boolean subscribed) {
        Prefs.putBoolean("subscription", subscribed);
    }

    public void setPackage(DataWrappers.PurchaseInfo purchaseInfo) {
        // Only the SKU is stored; the subscribed flag is set separately through setSubScribe.
        setPackage(purchaseInfo.getSku());
    }

    public void setPackage(String sku) {
        Prefs.putString("subscription_package", sku);
    }

    public boolean getAcceptTermOfUse(String version) {
        // The version becomes part of the key, so "3" reads "accept_term_of_use_3", and accepting
        // one version leaves any other version unaccepted.
        return Prefs.getBoolean("accept_term_of_use_" + version, false);
    }

    public void setAcceptTermOfUse(String version, boolean accepted) {
        Prefs.putBoolean("accept_term_of_use_" + version, accepted);
    }
}
