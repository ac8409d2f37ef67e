/*
 * Builds a PDF from one group's page images, with or without a password. An async job fetches the
 * group's documents from the fragment's dbHelper and decodes each image file into an ARGB_8888
 * bitmap. invoke then awaits that list and hands it, along with the fragment's loading dialog, to
 * a Utils PDF builder.
 */
package com.dorlavia.camscanner.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.dorlavia.camscanner.utils.Utils

import java.io.FileInputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class HomeFragmentExportPDF(
    private val inputType: String,
    private val fragment: HomeFragment,
    private val pdfName: String,
    private val share: Boolean,
    private val password: String,
    private val groupName: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val arrayList = ArrayList<Bitmap>()
        // Decode every page image of the group in the background
        val loadTask = scope.async {
            val docs =
                fragment.dbHelper!!.getGroupDocs(groupName!!.replace(" ", ""))
            for (dbModel in docs) {
                try {
                    var bitmap: Bitmap
                    val bmOptions = BitmapFactory.Options()
                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
                    bitmap = FileInputStream(dbModel.group_doc_img).use { BitmapFactory.decodeStream(it, null, bmOptions) }!!
                    arrayList.add(bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            arrayList
        }

        val context = fragment.requireContext()
        val bitmaps = loadTask.await()

        // Any inputType other than exactly "PDF" takes the password-protected path.
        if (inputType != "PDF") {
            Utils.createProtectedPDFfromBitmap(
                context,
                pdfName,
                bitmaps,
                password,
                "save",
                share,
                fragment.loadingDialog!!,
                false
            )
        } else {
            Utils.createPDFfromBitmap(
                context,
                pdfName,
                bitmaps,
                share,
                fragment.loadingDialog!!,
                false
            )
        }
    }

}
