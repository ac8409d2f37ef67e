package com.dorlavia.camscanner.activities

import kotlinx.coroutines.CoroutineScope

// Puts the current bitmap into the crop view
internal class ScanActivityOnActivityResultOnMediaFilesPickedObjClosure2x1x1x1x1(
    private val activity: ScanActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            activity.binding.batchImage.setImageToCrop(activity.bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
