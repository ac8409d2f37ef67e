/*
 * Suspend step that renders the main editing frame to image bytes and saves them as a new file in
 * a folder named after the app, returning that file. From Android Q on, the folder sits under the
 * app's external files directory; before Q, it sits under the public Documents directory.
 */
package com.dorlavia.camscanner.activities

import android.os.Build
import android.os.Environment
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SingleEditActivitySaveNewPageFile(private val activity: SingleEditActivity) :
    suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val image = Utils.getMainFrameBitmap(activity.binding.rlMain)!!
        val bytes = Utils.getBytes(image)
        val store: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File("${activity.getExternalFilesDir("Files")}/${activity.resources.getString(R.string.app_name)}")
        } else {
            File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)}/${
                activity.resources.getString(
                    R.string.app_name
                )
            }")
        }
        if (!store.exists()) {
            store.mkdirs()
        }
        // The name is the current time in milliseconds plus .jpg, so saves made in different
        // milliseconds never overwrite each other.
        val fileName: String = System.currentTimeMillis().toString() + ".jpg"
        val file = File(store, fileName)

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
