// Stand-in for com.lcw.library:imagepicker (not served by Maven Central): only the members the app calls.
package com.lcw.library.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lcw.library.imagepicker.manager.SelectionManager
import com.lcw.library.imagepicker.utils.ImageLoader
import java.io.File

/**
 * Builder for a picking request. The picking screen is the system picker, so the title, camera button and
 * image loader have nothing to apply to; the result carries the picked images as file paths in "selectItems".
 */
class ImagePicker private constructor() {
    private var maxCount = 1
    private var showImage = true
    private var showVideo = false

    fun setTitle(title: String) = this
    fun showCamera(showCamera: Boolean) = this
    fun showImage(show: Boolean) = apply { showImage = show }
    fun showVideo(show: Boolean) = apply { showVideo = show }
    fun setMaxCount(count: Int) = apply { maxCount = count }
    fun setSingleType(singleType: Boolean) = this
    fun setImageLoader(loader: ImageLoader) = this

    /** The selection starts from these paths (an empty list starts a new selection). */
    fun setImagePaths(paths: List<String>) = apply {
        SelectionManager.getInstance().removeAll()
        SelectionManager.getInstance().selected.addAll(paths)
    }

    fun start(activity: Activity, requestCode: Int) {
        val mime = if (showImage && showVideo) "*/*" else if (showVideo) "video/*" else "image/*"
        activity.startActivityForResult(
            Intent(activity, ImagePickerActivity::class.java).putExtra("maxCount", maxCount).putExtra("mime", mime),
            requestCode
        )
    }

    companion object {
        private val instance = ImagePicker()
        @JvmStatic fun getInstance() = instance
    }
}

/** Forwards to ACTION_GET_CONTENT, copies the picked content into the cache dir and returns the paths. */
class ImagePickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) startActivityForResult(
            Intent(Intent.ACTION_GET_CONTENT).setType(intent.getStringExtra("mime")).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra("maxCount", 1) > 1), 1
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED)
        } else {
            val clip = data.clipData
            val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(data.data)
            val selected = SelectionManager.getInstance().selected
            uris.take((intent.getIntExtra("maxCount", 1) - selected.size).coerceAtLeast(0)).forEachIndexed { i, uri ->
                val file = File(cacheDir, "picked_${System.currentTimeMillis()}_$i")
                contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                selected.add(file.path)
            }
            setResult(RESULT_OK, Intent().putStringArrayListExtra("selectItems", ArrayList(selected)))
        }
        finish()
    }
}
