// Stand-in for com.google.android.gms:play-services-ads: why an ad did not load (here always code 3, no fill).
package com.google.android.gms.ads

data class LoadAdError(val code: Int, val message: String) {
    internal companion object {
        fun noFill(adUnitId: String) = LoadAdError(3, "No fill for ad unit $adUnitId")
    }
}
