/*
 * Returns whatever binding.batchImage.crop() gives for the image now loaded in the crop view,
 * which may be null.
 */
package com.dorlavia.camscanner.activities

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

internal class ScanActivityOnMediaFilesPickedCropImage(
    private val activity: ScanActivity
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        return activity.binding.batchImage.crop()
    }
}
