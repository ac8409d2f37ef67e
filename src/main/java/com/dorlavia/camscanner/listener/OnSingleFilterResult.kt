/*
 * Delivers one Bitmap result to the listener, which may be null.
 */
package com.dorlavia.camscanner.listener

import android.graphics.Bitmap

interface OnSingleFilterResult {
    fun onResult(bitmap: Bitmap?)
}
