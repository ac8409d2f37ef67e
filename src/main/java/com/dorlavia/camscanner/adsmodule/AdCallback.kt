/*
 * Declares one callback that reports, via a Boolean, whether an ad completed.
 */
package com.dorlavia.camscanner.adsmodule

interface AdCallback {
    fun onAdComplete(isCompleted: Boolean)
}
