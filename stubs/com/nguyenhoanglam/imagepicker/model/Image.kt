// Stand-in for com.github.nguyenhoanglam:ImagePicker (not served by Maven Central): only the members the app calls.
package com.nguyenhoanglam.imagepicker.model

import android.net.Uri

class Image(val uri: Uri)

/** Picker options; the colours and folder mode style a picker screen that the system picker replaces here. */
@Suppress("UNUSED_PARAMETER")
class ImagePickerConfig(
    statusBarColor: String,
    isLightStatusBar: Boolean,
    toolbarColor: String,
    backgroundColor: String,
    val isMultipleMode: Boolean,
    isFolderMode: Boolean,
    val maxSize: Int,
    folderTitle: String,
    val limitMessage: String,
)
