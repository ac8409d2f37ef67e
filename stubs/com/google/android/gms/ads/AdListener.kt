// Stand-in for com.google.android.gms:play-services-ads (the served 19.x has another API): no ad ever fills here.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}

    open fun onAdClosed() {}
}
