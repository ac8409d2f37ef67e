package com.dorlavia.camscanner.activities

import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.utils.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Splits the cropped bitmap and adds every part to Constant.bitmapList
internal class ScanActivityOnMediaFilesPickedSplitBookPages(
    private val activity: ScanActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val splitedList = scope.async {
            val bitmap1 = activity.splitBitmap(activity.bitCropped!!)
            return@async bitmap1
        }.await()

        for (bitmap1 in splitedList) {
            Constant.bitmapList.add(BatchImageModel(activity.bitmap!!, bitmap1!!, 0.0f))
        }
    }
}
