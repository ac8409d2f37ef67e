package com.dorlavia.camscanner.utils

import android.os.Bundle

/**
 * Opens this app's details settings screen when the bundle's "isShow" flag is set.
 */
class UtilsOpenAppSettings(private val context: android.content.Context) : com.dorlavia.camscanner.listener.FragmentCallback {
    override fun onCallbackResult(bundle: Bundle) {
        // A missing "isShow" flag counts as false, and nothing opens.
        if (bundle.getBoolean("isShow", false)) {
            val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = android.net.Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an activity.
            context.startActivity(intent)
        }
    }
}
