/*
 * Runs as a coroutine block that decodes one image file into a single-element bitmap list on an
 * async child of the given scope and waits for it. It then hands the list to one of two Utils PDF
 * writers along with the activity's loading indicator. Any input type other than exactly "PDF"
 * goes to the password-protected writer with mode "save", while "PDF" uses the plain writer.
 */
package com.dorlavia.camscanner.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dorlavia.camscanner.utils.Utils
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Decodes the document image in the background and exports it as a PDF,
 * password-protected unless the input type is "PDF".
 */
internal class GroupDocumentActivityExportImageAsPDF(
    private val inputType: String,
    private val activity: GroupDocumentActivity,
    private val pdfName: String,
    private val share: Boolean,
    private val password: String,
    private val image: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmapValues: ArrayList<Bitmap> = arrayListOf()
        val bitmaps = scope.async {
            try {
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                bitmapValues.add(FileInputStream(image).use { BitmapFactory.decodeStream(it, null, options) }!!)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            bitmapValues
        }
        if (inputType != "PDF") {
            Utils.createProtectedPDFfromBitmap(activity, pdfName, bitmaps.await(), password,"save", share, activity.loading, true)
        } else {
            Utils.createPDFfromBitmap(activity, pdfName, bitmaps.await(), share, activity.loading, true)
        }
    }
}
