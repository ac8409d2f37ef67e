/*
 * Pages are appended to the shared Constant.bitmapList rather than activity.bitmapList, and no
 * batch counter is updated here.
 */
package com.dorlavia.camscanner.activities

import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.utils.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Splits the cropped image into pages and queues them in the shared batch list.
internal class ScanActivityOnActivityResultSplitBookPages(
    private val activity: ScanActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // async followed at once by await runs the split in the given scope and suspends until it
        // ends; an exception from splitBitmap surfaces here.
        val splitedList = scope.async {
            activity.splitBitmap(activity.bitCropped!!)
        }.await()
        for (page in splitedList) {
            // Each page is paired with the whole source bitmap, so a two-page split adds two
            // entries sharing activity.bitmap.
            Constant.bitmapList.add(
                BatchImageModel(
                    activity.bitmap!!,
                    page!!,
                    0.0f
                )
            )
        }
    }
}
