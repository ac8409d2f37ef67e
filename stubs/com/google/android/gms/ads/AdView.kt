// Stand-in for com.google.android.gms:play-services-ads: a banner view that stays empty, since no ad ever fills here;
// loadAd() reports the failure to its listener on the main thread.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

class AdView(context: Context) : View(context) {
    var adUnitId = ""
    var adListener: AdListener? = null

    fun loadAd() {
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(LoadAdError.noFill(adUnitId)) }
    }
}
