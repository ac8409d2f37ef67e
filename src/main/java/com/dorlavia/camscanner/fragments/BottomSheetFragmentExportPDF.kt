/*
 * Builds a PDF from the stored page images of one document group, as a suspend function that a
 * caller runs inside a coroutine scope. invoke decodes each page file into an ARGB_8888 bitmap in
 * an async job, awaits the finished list and passes it to Utils, which writes either a
 * password-protected or a plain PDF, forwarding shouldShare and the fragment's loading view.
 */
package com.dorlavia.camscanner.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dorlavia.camscanner.utils.Utils
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class BottomSheetFragmentExportPDF(
    private val loadingType: String,
    private val fragment: BottomSheetFragment,
    private val title: String,
    private val shouldShare: Boolean,
    private val password: String?,
    private val groupName: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val list = ArrayList<Bitmap>()

        // Decodes the page images of the group while the export is prepared
        val deferredAllBitmaps = coroutineScope.async {
            // Spaces are stripped from groupName to form the lookup key; dbHelper and groupName
            // must both be non-null here.
            val models = fragment.dbHelper!!.getGroupDocs(groupName!!.replace(" ", ""))

            for (model in models) {
                try {
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    val bitmap = FileInputStream(model.group_doc_img).use {
                        BitmapFactory.decodeStream(it, null, options)
                    }
                    list.add(bitmap!!)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            list
        }

        // Any loadingType other than exactly "PDF" takes the protected path, which requires a
        // non-null password.
        if (loadingType != "PDF") {
            Utils.createProtectedPDFfromBitmap(
                fragment.requireContext(),
                title,
                deferredAllBitmaps.await(),
                password!!,
                "save",
                shouldShare,
                fragment.loading,
                false
            )
        } else {
            Utils.createPDFfromBitmap(
                fragment.requireContext(),
                title,
                deferredAllBitmaps.await(),
                shouldShare,
                fragment.loading,
                true
            )
        }
    }
}
