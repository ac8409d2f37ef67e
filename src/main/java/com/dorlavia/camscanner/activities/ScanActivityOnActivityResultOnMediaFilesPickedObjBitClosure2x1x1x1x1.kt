package com.dorlavia.camscanner.activities

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

// Crops the image shown in the crop view
internal class ScanActivityOnActivityResultOnMediaFilesPickedObjBitClosure2x1x1x1x1(
    private val activity: ScanActivity
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        return activity.binding.batchImage.crop()
    }
}
