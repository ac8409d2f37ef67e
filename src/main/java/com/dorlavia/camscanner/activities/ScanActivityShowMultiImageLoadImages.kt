/*
 * For each passed URI, decodes a bitmap from its path, shows it in the batch crop view on the main
 * thread, and crops it. Unless the activity is in batch mode, the result is appended to the shared
 * Constant.bitmapList. State passes between steps through activity.bitmap and activity.bitCropped,
 * which each URI overwrites, so the steps must keep this order.
 */
package com.dorlavia.camscanner.activities

import android.net.Uri
import android.util.Log
import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.utils.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class ScanActivityShowMultiImageLoadImages(
    private val passedUris: List<Uri>,
    private val activity: ScanActivity
) : suspend (CoroutineScope) -> ArrayList<BatchImageModel> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<BatchImageModel> {
        passedUris.forEach { uri ->
            val filename = uri.path
            Log.d("ScanActivity", "fromGallery: $filename")

            // Calling async and then await at once suspends until the decode finishes. A null path
            // makes !! throw.
            activity.bitmap = scope.async {
                activity.getBitmapFromPath(filename!!)
            }.await()

            // The crop view must be updated on the UI thread
            withContext(Dispatchers.Main) {
                try {
                    activity.binding.batchImage.setImageToCrop(activity.bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // crop() works on the image set just above, so it must run after that main-thread
            // update.
            activity.bitCropped = scope.async {
                activity.binding.batchImage.crop()
            }.await()

            // In batch mode each URI is still decoded and cropped, but nothing is appended.
            if (!activity.isFromBatch) {
                if (activity.tabPosition == 2) {
                    // Split the cropped image in the background and add every part
                    withContext(Dispatchers.IO) {
                        val splitedList = async {
                            activity.splitBitmap(activity.bitCropped!!)
                        }.await()

                        for (splitBitmap in splitedList) {
                            // Each split part is paired with the same uncropped source bitmap.
                            Constant.bitmapList.add(BatchImageModel(activity.bitmap!!, splitBitmap!!, 0f))
                        }
                    }
                } else {
                    Constant.bitmapList.add(
                        BatchImageModel(activity.bitmap!!, activity.bitCropped!!, 0f)
                    )
                }
            }
        }
        // Returns the shared list itself, so entries from earlier calls remain because it is never
        // cleared here.
        return Constant.bitmapList
    }
}
