// Stand-in for com.github.nguyenhoanglam:ImagePicker (not served by Maven Central): only the members the app calls.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig

/** Starts the system picker (ACTION_GET_CONTENT) and hands the picked images (at most maxSize) to the callback. */
class ImagePickerLauncher(private val activity: ComponentActivity, callback: (ArrayList<Image>) -> Unit) {
    private lateinit var config: ImagePickerConfig

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val clip = data?.clipData
        val uris = when {
            result.resultCode != Activity.RESULT_OK -> emptyList()
            clip != null -> List(clip.itemCount) { clip.getItemAt(it).uri }
            else -> listOfNotNull(data?.data)
        }
        // Unlike the real library, which enforces maxSize while the user picks in its own screen,
        // this stub lets the system picker return any number of images, shows limitMessage
        // afterwards, and keeps only the first maxSize.
        if (uris.size > config.maxSize) Toast.makeText(activity, config.limitMessage, Toast.LENGTH_SHORT).show()
        callback(ArrayList(uris.take(config.maxSize).map { Image(it) }))
    }

    fun launch(config: ImagePickerConfig) {
        this.config = config
        launcher.launch(
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultipleMode)
        )
    }
}

fun ComponentActivity.registerImagePicker(callback: (ArrayList<Image>) -> Unit) = ImagePickerLauncher(this, callback)
