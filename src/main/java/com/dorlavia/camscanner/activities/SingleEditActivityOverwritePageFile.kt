/*
 * Suspend step that renders the main editing frame to a bitmap and writes its bytes over the file
 * at the activity's filePath, returning that file.
 */
package com.dorlavia.camscanner.activities

import com.dorlavia.camscanner.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SingleEditActivityOverwritePageFile(private val activity: SingleEditActivity) :
    suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val image = Utils.getMainFrameBitmap(activity.binding.rlMain)!!
        val bytes = Utils.getBytes(image)
        val file = File(activity.filePath)

        // An IOException is only printed, so the file is returned even when the write failed.
        try {
            withContext(Dispatchers.IO) {
                FileOutputStream(file).use { it.write(bytes) }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }
}
