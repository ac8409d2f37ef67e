/*
 * Loads gallery images one by one: each URI becomes a bitmap, which is shown in the activity's
 * crop view and then cropped, with both results written to activity fields. Unless the activity is
 * in batch mode, each crop is appended to the shared Constant.bitmapList, split into several
 * entries on tab 2. That shared list is then returned.
 */
package com.dorlavia.camscanner.activities

import android.util.Log
import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.utils.Constant
import com.nguyenhoanglam.imagepicker.model.Image
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Implements a suspend function type, so callers invoke the instance directly with a coroutine
 * scope.
 */
internal class ScanActivityFromGalleryLoadImages(private val images: ArrayList<Image>,
                                                    private val activity: ScanActivity
) : suspend (CoroutineScope) -> ArrayList<BatchImageModel> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<BatchImageModel> {
        // Each await finishes before the next step, so the activity's bitmap and bitCropped fields
        // hold the current image until the next pass overwrites them.
        for (image in images) {
            Log.d("ScanActivity", "fromGallery: " + image.uri.path)
            // get bitmap of selected image
            activity.bitmap = scope.async { activity.getBitmapFromUri(image.uri, activity) }.await()

            // show the image in the crop view on the main thread
            withContext(Dispatchers.Main) {
                //set image to our crop view
                try {
                    activity.binding.batchImage.setImageToCrop(activity.bitmap)
                } catch (e: Exception) {
                    // A failure here is only printed, and crop() still runs on the crop view.
                    e.printStackTrace()
                }
            }

            //get cropped bitmap
            activity.bitCropped = scope.async { activity.binding.batchImage.crop() }.await()

            // add multiple bitmap
            if (!activity.isFromBatch) {
                // On tab 2 one image becomes several entries, each pairing the same full bitmap
                // with one split piece; a split into two pieces adds two entries.
                if (activity.tabPosition == 2) { //check if split tab is selected
                    withContext(Dispatchers.IO) {
                        val splitedList = async { activity.splitBitmap(activity.bitCropped!!) }.await()
                        for (bitmap in splitedList) {
                            Constant.bitmapList.add(
                                BatchImageModel(
                                    activity.bitmap!!, bitmap!!,
                                    0f
                                )
                            )
                        }
                    }
                } else {
                    Constant.bitmapList.add(
                        BatchImageModel(activity.bitmap!!, activity.bitCropped!!, 0f)
                    )
                }
            }
        }

        // The list is not cleared here, so it still holds entries added before this call.
        return Constant.bitmapList
    }
}
