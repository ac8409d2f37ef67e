// Stand-in for com.github.nguyenhoanglam:ImagePicker (not served by Maven Central): only the members the app calls.
package com.nguyenhoanglam.imagepicker.model

import android.net.Uri

class Image(val uri: Uri)

/** Picker options; the colours and folder mode style a picker screen that the system picker replaces here. */
data class ImagePickerConfig(
    val statusBarColor: String = "#000000",
    val isLightStatusBar: Boolean = false,
    val toolbarColor: String = "#000000",
    val backgroundColor: String = "#FFFFFF",
    val isMultipleMode: Boolean = false,
    val isFolderMode: Boolean = false,
    val maxSize: Int = Int.MAX_VALUE,
    val folderTitle: String = "",
    val limitMessage: String = "",
)
