/*
 * Final step: reports RESULT_OK, closes the loading dialog, clears Constant.isFromCard and
 * finishes the activity.
 */
package com.dorlavia.camscanner.activities

import android.app.Activity
import com.dorlavia.camscanner.utils.Constant
import kotlinx.coroutines.CoroutineScope

internal class SingleEditActivityReturnEditedCard(private val activity: SingleEditActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result is set before finish() so the caller receives it.
        activity.setResult(Activity.RESULT_OK)
        activity.loadingDilog!!.dismiss()
        Constant.isFromCard = false
        activity.finish()
    }
}
