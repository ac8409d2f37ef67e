/*
 * Callback that delivers a result packed in a Bundle.
 */
package com.dorlavia.camscanner.listener

import android.os.Bundle

interface FragmentCallback {
    fun onCallbackResult(bundle: Bundle)
}
