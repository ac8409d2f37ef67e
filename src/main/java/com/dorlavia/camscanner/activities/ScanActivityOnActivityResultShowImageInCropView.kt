/*
 * Loads activity.bitmap into the batchImage crop view as a coroutine step.
 */
package com.dorlavia.camscanner.activities

import kotlinx.coroutines.CoroutineScope

internal class ScanActivityOnActivityResultShowImageInCropView(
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
