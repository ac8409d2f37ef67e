package com.dorlavia.camscanner.adsmodule

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

class BannerManager(private val activity: Activity) {

    // Shows the container with a new banner in it and loads the ad; the listener hears the result (e.g. onAdFailedToLoad).
    fun showAndLoadBannerAd(adUnitId: String, container: FrameLayout?, listener: AdListener) {
        val adView = AdView(activity)
        adView.adUnitId = adUnitId
        adView.adListener = listener
        container?.removeAllViews()
        container?.addView(adView)
        container?.visibility = View.VISIBLE
        adView.loadAd()
    }
}
