/*
 * Loads the bitmap at imagePath through the activity as a coroutine step that returns a Bitmap.
 */
package com.dorlavia.camscanner.activities

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

internal class ScanActivityOnActivityResultDecodeImage(
    private val activity: ScanActivity,
    private val imagePath: String
) : suspend (CoroutineScope) -> Bitmap {

    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        // If getBitmapFromPath returns null, the !! throws NullPointerException.
        return activity.getBitmapFromPath(imagePath)!!
    }
}
