package com.dorlavia.camscanner.adsmodule

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dorlavia.camscanner.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

// Keeps one interstitial loaded for all screens; creating it starts the first load.
class InterstitialManager(context: Context) {

    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false

    init {
        // The first load starts with no delay.
        requestInterstitialAd(context, 0)
    }

    // Loads a new ad after delayMs unless one is loaded or loading.
    fun requestInterstitialAd(context: Context, delayMs: Long) {
        // At most one ad is held or loading at a time.
        if (interstitialAd != null || isLoading) return
        // Set before the delay so that calls during the wait start no second load.
        isLoading = true
        val adUnitId = context.getString(R.string.admob_interstitial_id)
        Handler(Looper.getMainLooper()).postDelayed({
            InterstitialAd.load(adUnitId, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@InterstitialManager.interstitialAd = interstitialAd
                    isLoading = false
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    isLoading = false
                }
            })
        }, delayMs)
    }

    // Every REQUEST_AND_SHOW_AD_LIMIT-th call shows the loaded ad and the callback runs once it is closed;
    // otherwise, or when no ad is loaded, the callback runs at once so the flow goes on.
    @Suppress("UNUSED_PARAMETER")
    fun showInterstitial(activity: Activity, callback: AdCallback, showLoading: Boolean) {
        val ad = interstitialAd
        // The count rises on every call, shown or not. With a limit of 3, calls 1 and 2 skip and
        // call 3 shows an ad if one is loaded. While no ad is loaded the count keeps rising, so
        // the next loaded ad shows at once.
        AdConst.MyCurrentAdLimit++
        if (ad == null || AdConst.MyCurrentAdLimit < AdConst.REQUEST_AND_SHOW_AD_LIMIT) {
            callback.onAdComplete(false)
            return
        }
        AdConst.MyCurrentAdLimit = 0
        // Cleared before showing so each ad shows once. No new load is started here.
        interstitialAd = null
        ad.show(activity, object : AdListener() {
            override fun onAdClosed() {
                // The callback gets true only after a shown ad is closed.
                callback.onAdComplete(true)
            }
        })
    }

    companion object {
        // Set once by App.onCreate
        var preLoadAllScreenInterstital: InterstitialManager? = null
    }
}
