/*
 * Asks the user to pick ID card images with a short toast naming activity.idCard. It then swaps
 * the large frame for the small scan frame, shows only the ID card overlay and disables capture
 * and gallery. The toast and view changes need the main thread.
 */
package com.dorlavia.camscanner.activities

import android.view.View
import android.widget.Toast
import com.dorlavia.camscanner.R
import kotlinx.coroutines.CoroutineScope

internal class ScanActivityOnActivityResultAskForIdCardImages(
    private val activity: ScanActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(
            activity,
            activity.getString(R.string.please_select) + " " + activity.idCard + " " + activity.getString(R.string.images),
            Toast.LENGTH_SHORT
        ).show()
        activity.binding.frame.visibility = View.GONE
        activity.binding.smallScanFrame.visibility = View.VISIBLE
        activity.binding.scanIdCard.scanIdCard.visibility = View.VISIBLE
        activity.binding.scanBusi.scanBusi.visibility = View.GONE
        activity.binding.scPassport.scPassport.visibility = View.GONE
        activity.binding.scanLicense.scanLicense.visibility = View.GONE
        // Neither control is re-enabled here, so both stay disabled after this returns.
        activity.binding.captureImg.isEnabled = false
        activity.binding.galleryLinear.isEnabled = false
    }
}
