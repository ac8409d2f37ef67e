/*
 * Captures the card preview view as a bitmap, turns it into bytes and writes them to a new .jpg
 * file in a folder named after the app, returning that File. The caller runs it as a suspend
 * function value: capture and folder setup stay on the caller's dispatcher, and only the write
 * moves to IO.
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

class IDCardPreviewActivitySaveCardImageFile(
    private val activity: IDCardPreviewActivity
) : suspend (CoroutineScope) -> File {

    override suspend fun invoke(scope: CoroutineScope): File {
        // Throws if no bitmap can be taken from the view.
        val mainFrameBitmap = Utils.getMainFrameBitmap(activity.binding.ivBgColor)!!
        val byteData = Utils.getBytes(mainFrameBitmap)
        val directory: File
        // Android Q and later use the app's own external files folder, while earlier versions use
        // the shared Documents folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            directory = File("${activity.getExternalFilesDir("Files")}/${activity.resources.getString(
                R.string.app_name)}")

        }else{
            directory = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)}/${activity.resources.getString(
                R.string.app_name)}")
        }
        if (directory.exists().not()){
            directory.mkdirs()
        }

        // Two saves in the same millisecond get the same name, so the second overwrites the first.
        val timesTamp = System.currentTimeMillis()
        val finalFile = File(directory, "$timesTamp.jpg")
       try {
           // Write the image bytes off the main thread
           withContext(Dispatchers.IO){
               FileOutputStream(finalFile).use { it.write(byteData) }
           }
       }catch (e: IOException){
           e.printStackTrace()
       }
        return finalFile
    }
}
