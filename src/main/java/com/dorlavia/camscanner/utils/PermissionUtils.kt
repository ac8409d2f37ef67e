/*
 * Checks and requests runtime permissions for one activity. The is…Granted methods ask
 * ContextCompat whether every permission in a group is held. The show…Dailog methods open a dialog
 * whose OK button hands that group to the caller's ActivityResultLauncher, whose callback receives
 * the answers.
 */
package com.dorlavia.camscanner.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

class PermissionUtils(
    private val activity: Activity,
    private val launcher: ActivityResultLauncher<Array<String>>
) {
    private val storagePermissions =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * This is true only if every listed permission is granted. With READ granted and WRITE
     * refused, storage counts as not granted.
     */
    private fun isGranted(permissions: Array<String>) = permissions.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    // From Android 10 the app saves into its own storage, which needs no permission
    fun isStoragePermissionGranted(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || isGranted(storagePermissions)

    fun isCameraPermissionGranted(): Boolean = isGranted(cameraPermissions)

    fun showStoragePermissionDailog(message: String) = showPermissionDialog(message, storagePermissions)

    fun showCameraPermissionDailog(message: String) = showPermissionDialog(message, cameraPermissions)

    // Explains why the permission is needed; OK asks for it (the launcher's callback handles a refusal)
    private fun showPermissionDialog(message: String, permissions: Array<String>) {
        // The dialog has no negative button. Dismissing it without OK launches nothing, so the
        // launcher's callback gets no result.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> launcher.launch(permissions) }
            .show()
    }
}
