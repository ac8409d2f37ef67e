/*
 * Suspend function object that closes the activity's loading dialog, throwing if it is null.
 */
package com.dorlavia.camscanner.activities

import kotlinx.coroutines.CoroutineScope

internal class SingleEditActivityDismissLoading(private val activity: SingleEditActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingDilog!!.dismiss()
    }
}
