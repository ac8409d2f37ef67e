package com.dorlavia.camscanner.activities

import kotlinx.coroutines.CoroutineScope

internal class SingleEditActivitySaveDataClosure1x1(private val activity: SingleEditActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingDilog!!.dismiss()
    }
}
