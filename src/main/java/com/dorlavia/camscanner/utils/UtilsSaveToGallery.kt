/*
 * Runs as a suspend block over a list of image paths, decoding each into an ARGB_8888 bitmap
 * before writing it out and passing the loading dialog along to Utils.saveImageToGallery. Failures
 * for one path switch to the main dispatcher, where the shared dialog is dismissed, while the loop
 * moves to the next path.
 */
package com.dorlavia.camscanner.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.loading.KProgressHUD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

// Re-encodes each image as JPEG under Documents/CS and hands it to the gallery saver.
internal class UtilsSaveToGallery(
    private val pathList: ArrayList<String>,
    private val loading: KProgressHUD
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (path in pathList) {
            try {
                val ops = BitmapFactory.Options()
                ops.inPreferredConfig = Bitmap.Config.ARGB_8888
                // decodeStream returns null for unreadable data, and the elvis turns that into an
                // IOException so the catch handles it like a missing file; use closes the stream
                // either way.
                val picBitmap = FileInputStream(path).use { input -> BitmapFactory.decodeStream(input, null, ops) }
                    ?: throw IOException("Cannot read $path")
                val filepath =
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/CS")
                if (!filepath.exists()) {
                    filepath.mkdirs()
                }
                // The name is the current millisecond count, such as 12345.jpg; any file already
                // at that name is deleted first.
                val cacheImage = File(filepath, System.currentTimeMillis().toString() + ".jpg")
                if (cacheImage.exists()) {
                    cacheImage.delete()
                }
                picBitmap?.let {
                    // Quality 100 is the highest JPEG setting; the stream is closed before the
                    // path goes to saveImageToGallery.
                    FileOutputStream(cacheImage).use { out -> picBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) }
                   Utils.saveImageToGallery(
                        cacheImage.path,
                        App.instance,
                       loading
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // An image that cannot be read or written is reported; the others are still saved
                withContext(Dispatchers.Main) {
                    loading.dismiss()
                    Utils.showToast(App.instance, App.instance.getString(R.string.save_failed))
                }
            }
        }
    }
}
