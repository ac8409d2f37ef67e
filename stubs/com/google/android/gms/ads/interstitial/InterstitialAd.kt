// Stand-in for com.google.android.gms:play-services-ads: no ad ever fills here, so load() always reports a
// LoadAdError (code 3, no fill) on the main thread and no InterstitialAd is ever made.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    /** Shows the ad full screen; [listener] hears onAdClosed when the user dismisses it. */
    abstract fun show(activity: Activity, listener: AdListener)

    companion object {
        fun load(adUnitId: String, callback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(LoadAdError.noFill(adUnitId)) }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    abstract fun onAdLoaded(interstitialAd: InterstitialAd)

    abstract fun onAdFailedToLoad(adError: LoadAdError)
}
