/*
 * After a subscription purchase, waits 200 ms, closes the purchase screen with a back press, then
 * sends the refresh broadcast.
 */
package com.dorlavia.camscanner.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class InAppPurchaseActivityOnSubscriptionPurchasedCloseAndRefresh(
    private val activity: InAppPurchaseActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        activity.onBackPressed()
        activity.sendRefreshBroadcast()
    }
}
