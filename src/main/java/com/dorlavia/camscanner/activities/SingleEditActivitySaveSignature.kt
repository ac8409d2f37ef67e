/*
 * Saves a signature bitmap as a timestamp-named .jpg in a Signature folder under the activity's
 * external files directory. It then dismisses the loading dialog and adds the bitmap as a sticker
 * on the edit screen. The class is called as a suspend function. The file write runs through
 * SingleEditActivityWriteSignatureFile on the IO dispatcher, and the UI work runs on Main only
 * after that write returns.
 */
package com.dorlavia.camscanner.activities

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.dorlavia.camscanner.stickerView.DrawableSticker
import com.dorlavia.camscanner.utils.Utils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Writes the signature to app storage, then shows it as a sticker on the main thread
internal class SingleEditActivitySaveSignature(
    private val signatureBitmap: Bitmap?,
    private val activity: SingleEditActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null bitmap returns before any file or UI work.
        if (signatureBitmap == null) return

        val bytes = Utils.getBytes(signatureBitmap)
        val directory = File(activity.getExternalFilesDir(null)!!.absolutePath, "/Signature")
        // If the folder is missing and cannot be created, the dialog is dismissed and no sticker
        // is added.
        if (!directory.exists() && !directory.mkdirs()) {
            withContext(Dispatchers.Main) { activity.loadingDilog!!.dismiss() }
            return
        }
        val finalFile = File(
            directory.path + File.separator + System.currentTimeMillis() + ".jpg"
        )

        // This suspends until the write block finishes, so the sticker is shown only after the
        // file step.
        withContext(Dispatchers.IO, SingleEditActivityWriteSignatureFile(finalFile, bytes))

        withContext(Dispatchers.Main) {
            activity.loadingDilog!!.dismiss()
            activity.binding.stickerView.addSticker(
                DrawableSticker(
                    BitmapDrawable(
                        activity.resources,
                        signatureBitmap
                    )
                ), 1
            )
            activity.binding.rlSignature.visibility = View.GONE
            activity.binding.sbOpacity.progress = 255
            Utils.slideUpAnimation(activity, activity.binding.lyOpacity)
        }
    }
}
