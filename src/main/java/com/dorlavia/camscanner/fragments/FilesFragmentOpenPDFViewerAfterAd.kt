/*
 * Ad callback that runs whether or not the ad completed. It requests the next interstitial after
 * the configured delay, then opens the stored PDF path in the fragment's viewer.
 */
package com.dorlavia.camscanner.fragments

import androidx.fragment.app.FragmentActivity

import com.dorlavia.camscanner.adsmodule.AdCallback
import com.dorlavia.camscanner.adsmodule.InterstitialManager
import com.dorlavia.camscanner.utils.Constant

class FilesFragmentOpenPDFViewerAfterAd(private val act: FragmentActivity, private val fragment: FilesFragment, private val filePath: String) : AdCallback {
    override fun onAdComplete(isCompleted: Boolean) {
        InterstitialManager.preLoadAllScreenInterstital
            ?.requestInterstitialAd(act, Constant.AD_NEXT_REQUEST_DELAY)
        // This runs even when no preloaded interstitial manager exists.
        fragment.openFilePDFViewer(filePath)
    }
}
