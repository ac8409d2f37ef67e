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
 * image loader have nothing to apply to; the app always asks for images only and a new selection (an empty
 * list of earlier paths). The result carries the picked images as file paths in "selectItems".
 */
class ImagePicker private constructor() {
    private var maxCount = 1

    fun setTitle(title: String) = this
    fun showCamera(showCamera: Boolean) = this
    fun showImage(show: Boolean) = this
    fun showVideo(show: Boolean) = this
    fun setMaxCount(count: Int) = apply { maxCount = count }
    fun setSingleType(singleType: Boolean) = this
    fun setImageLoader(loader: ImageLoader) = this

    fun setImagePaths(paths: List<String>) = apply { SelectionManager.getInstance().removeAll() }

    fun start(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, ImagePickerActivity::class.java).putExtra("maxCount", maxCount), requestCode)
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
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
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
            uris.take(intent.getIntExtra("maxCount", 1)).forEachIndexed { i, uri ->
                val file = File(cacheDir, "picked_${System.currentTimeMillis()}_$i")
                contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                selected.add(file.path)
            }
            setResult(RESULT_OK, Intent().putStringArrayListExtra("selectItems", ArrayList(selected)))
        }
        finish()
    }
}
