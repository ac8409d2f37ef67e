/*
 * Turns a group's stored document image into a PDF as a suspendable task: a child coroutine
 * decodes the image file into a one-item bitmap list, and the awaited list goes to a Utils PDF
 * writer along with the sheet's loading view and the share flag.
 */
package com.dorlavia.camscanner.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dorlavia.camscanner.utils.Utils
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class GroupBottomSheetExportPDF(
        private val inputType: String,
        private val sheet: GroupBottomSheet,
        private val pdfName: String,
        private val share: Boolean,
        private val password: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val arrayList = ArrayList<Bitmap>()
        // Decodes the group's document image in the background
        val deferredResult = scope.async {
            try {
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                // An IOException while opening or reading the file is caught below, so the awaited
                // list is then empty.
                arrayList.add(FileInputStream(sheet.model.group_doc_img).use { BitmapFactory.decodeStream(it, null, options) }!!)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            arrayList
        }

        // The match is case-sensitive, so any other value, even "pdf", gets a password-protected
        // PDF built in "save" mode.
        if (inputType != "PDF") {
            Utils.createProtectedPDFfromBitmap(sheet.requireContext(), pdfName, deferredResult.await(), password, "save", share, sheet.loading, true)
        } else {
            Utils.createPDFfromBitmap(sheet.requireContext(), pdfName, deferredResult.await(), share, sheet.loading, true)
        }
    }
}
