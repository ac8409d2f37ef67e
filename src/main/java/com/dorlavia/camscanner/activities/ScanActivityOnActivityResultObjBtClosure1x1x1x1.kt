package com.dorlavia.camscanner.activities

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

internal class ScanActivityOnActivityResultObjBtClosure1x1x1x1(
    private val activity: ScanActivity,
    private val image: String
) : suspend (CoroutineScope) -> Bitmap {

    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        return activity.getBitmapFromPath(image)!!
    }
}
