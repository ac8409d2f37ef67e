/*
 * Splits activity.bitCropped with activity.splitBitmap and appends one BatchImageModel per page,
 * paired with activity.bitmap, to activity.bitmapList. The count label is refreshed only after
 * every page is added.
 */
package com.dorlavia.camscanner.activities

import com.dorlavia.camscanner.models.BatchImageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Splits the cropped capture into pages, queues them in the batch and refreshes the batch counter.
internal class ScanActivityOnPictureTakenSplitBookPages(
    private val activity: ScanActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val splitedList = scope.async {
            activity.splitBitmap(activity.bitCropped!!)
        }.await()
        for (page in splitedList) {
            activity.bitmapList.add(BatchImageModel(activity.bitmap!!, page!!, 0.0f))
        }
        // txtBatch is a view, so its update switches to Dispatchers.Main; with 3 queued images and
        // a 2-page split it shows 5.
        withContext(Dispatchers.Main) {
            activity.binding.txtBatch.setText(activity.bitmapList.size.toString())
        }
    }
}
