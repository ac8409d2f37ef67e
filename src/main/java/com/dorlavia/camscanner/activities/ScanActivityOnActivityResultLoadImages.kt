/*
 * For each path in activity.mImagePaths, decodes the image into activity.bitmap, shows it in the
 * crop view on the main thread and crops it into activity.bitCropped. Unless isFromBatch is set,
 * the crop is then either split into pages when tabPosition is 2 or appended as one
 * BatchImageModel. Activity fields carry each image from step to step, so the steps run strictly
 * in order. The shared Constant.bitmapList is returned, including any entries it already held.
 */
package com.dorlavia.camscanner.activities

import android.util.Log
import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.utils.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Loads and crops every picked gallery image, collecting the results in Constant.bitmapList
internal class ScanActivityOnActivityResultLoadImages(
    private val activity: ScanActivity
) : suspend (CoroutineScope) -> java.util.ArrayList<BatchImageModel> {

    override suspend fun invoke(scope: CoroutineScope): java.util.ArrayList<BatchImageModel> {

        // Loop through each image path in mImagePaths
        activity.mImagePaths.forEach { imagePath ->
            Log.d("ScanActivity", "fromGallery: $imagePath")
            // Calling async and then await at once runs the decode as a child of scope and waits
            // for it, so bitmap is set before the crop view reads it.
            activity.bitmap = scope.async(block = ScanActivityOnActivityResultDecodeImage(activity, imagePath)).await()

            // Switch to the main thread
            withContext(Dispatchers.Main, ScanActivityOnActivityResultShowImageInCropView(activity))
            activity.bitCropped = scope.async(block = ScanActivityOnActivityResultCropImage(activity)).await()

            // When isFromBatch is true, each image is still decoded, shown and cropped, but
            // nothing is appended.
            if (!activity.isFromBatch) {
                if (activity.tabPosition == 2) {
                    withContext(Dispatchers.IO, ScanActivityOnActivityResultSplitBookPages(activity))

                } else {
                    // Both bitmaps are force-unwrapped, so a decode or crop that left either one
                    // null throws here.
                    Constant.bitmapList.add(BatchImageModel(activity.bitmap!!, activity.bitCropped!!, 0.0f))
                }
            }
        }

        return Constant.bitmapList
    }
}
