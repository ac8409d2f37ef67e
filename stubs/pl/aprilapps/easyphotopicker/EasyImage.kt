// Stand-in for com.github.jkwiecien:EasyImage (not served by Maven Central): only the members the app calls.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

enum class MediaSource { GALLERY }

class MediaFile(val uri: Uri, val file: File)

abstract class DefaultCallback {
    abstract fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
    abstract fun onImagePickerError(error: Throwable, source: MediaSource)
    abstract fun onCanceled(source: MediaSource)
}

class EasyImage private constructor(private val allowMultiple: Boolean) {

    class Builder(context: Context) {
        private var multiple = false

        /** Copying to the public gallery is not done here: the app passes false. */
        fun setCopyImagesToPublicGalleryFolder(copy: Boolean) = this
        fun allowMultiple(allow: Boolean) = apply { multiple = allow }
        fun build() = EasyImage(multiple)
    }

    /** Handles only a gallery result this picker asked for; copies the picked content into the cache dir. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callbacks: DefaultCallback) {
        if (requestCode != REQUEST_GALLERY) return
        if (resultCode != Activity.RESULT_OK) return callbacks.onCanceled(MediaSource.GALLERY)
        try {
            val clip = data?.clipData
            val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
            val files = uris.take(if (allowMultiple) uris.size else 1).mapIndexed { i, uri ->
                val file = File(activity.cacheDir, "EasyImage_${System.currentTimeMillis()}_$i")
                activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                MediaFile(uri, file)
            }
            callbacks.onMediaFilesPicked(files.toTypedArray(), MediaSource.GALLERY)
        } catch (e: Exception) {
            callbacks.onImagePickerError(e, MediaSource.GALLERY)
        }
    }

    private companion object {
        const val REQUEST_GALLERY = 34961
    }
}
