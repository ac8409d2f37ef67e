/*
 * Reports a version string plus update-available and forced-update flags.
 */
package com.dorlavia.camscanner.listener

interface OnAppUpdateCallback {
    fun onResult(version: String, isForceUpdate: Boolean, isUpdateAvailable: Boolean)
}
