/*
 * Run as a suspend block, it shows a short saved-successfully toast; like any Toast.makeText call
 * it needs a Looper thread, such as Main.
 */
package com.dorlavia.camscanner.utils

import android.content.Context
import android.widget.Toast
import com.dorlavia.camscanner.R
import kotlinx.coroutines.CoroutineScope

internal class UtilsSaveImageToGalleryShowSavedToast(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(
            context,
            context.getString(R.string.saved_successfully),
            Toast.LENGTH_SHORT
        ).show()
    }
}
