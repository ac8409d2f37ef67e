/*
 * Shows a set of scan tools, each tied to a fixed position number from 1 to 8, and opens
 * ScanActivity for the chosen one. onCreateView inflates the binding and then wires the click
 * listeners. Each tap checks connectivity and then calls showAd. For non-subscribers, showAd waits
 * on the shared preloaded interstitial and opens the scanner from its callback. Subscribers go
 * straight to startScanActivity.
 */
package com.dorlavia.camscanner.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.activities.ScanActivity
import com.dorlavia.camscanner.adsmodule.AdCallback
import com.dorlavia.camscanner.adsmodule.InterstitialManager
import com.dorlavia.camscanner.databinding.FragmentToolsBinding
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.DebounceClickHandler
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils

class ToolsFragment : Fragment() {
    /**
     * Assigned only in onCreateView, and every listener reads it, so reading it before inflation
     * throws.
     */
    private lateinit var binding: FragmentToolsBinding

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tools, container, false)

        // The binding must already be inflated here, because actionControl attaches listeners to
        // its views.
        initControl()
        actionControl()


        return binding.getRoot()
    }

    private fun actionControl() {
        // All eight listeners follow the same pattern and differ only in the position they pass,
        // which runs from 1 for docScan to 8 for addSignature.
        binding.docScan.setOnClickListener(DebounceClickHandler {
            // When offline, the toast is the only result: no ad is shown and no scanner is opened.
            if (Utils.isNetworkAvailable(binding.getRoot().context)) {
                showAd(1)
            } else {
                Utils.showToast(binding.getRoot().context,binding.getRoot().context.getString(R.string.internet_connectivity))
            }
        })
        binding.bookScan.setOnClickListener(DebounceClickHandler {
            if (Utils.isNetworkAvailable(binding.getRoot().context)) {
                showAd(2)
            } else {
                Utils.showToast(binding.getRoot().context,binding.getRoot().context.getString(R.string.internet_connectivity))
            }
        })
        binding.idCardScan.setOnClickListener(DebounceClickHandler {
            if (Utils.isNetworkAvailable(binding.getRoot().context)) {
                showAd(3)
            } else {
                Utils.showToast(binding.getRoot().context,binding.getRoot().context.getString(R.string.internet_connectivity))
            }
        })
        binding.businessCardScan.setOnClickListener(DebounceClickHandler {
            if (Utils.isNetworkAvailable(binding.getRoot().context)) {
                showAd(4)
            } else {
                Utils.showToast(binding.getRoot().context,binding.getRoot().context.getString(R.string.internet_connectivity))
            }
        })
        binding.passportScan.setOnClickListener(DebounceClickHandler {
            if (Utils.isNetworkAvailable(binding.getRoot().context)) {
                showAd(5)
            } else {
                Utils.showToast(binding.getRoot().context,binding.getRoot().context.getString(R.string.internet_connectivity))
            }
        })
        binding.licenseScan.setOnClickListener(DebounceClickHandler {
            if (Utils.isNetworkAvailable(binding.getRoot().context)) {
                showAd(6)
            } else {
                Utils.showToast(binding.getRoot().context,binding.getRoot().context.getString(R.string.internet_connectivity))
            }
        })
        binding.pictureScan.setOnClickListener(DebounceClickHandler {
            if (Utils.isNetworkAvailable(binding.getRoot().context)) {
                showAd(7)
            } else {
                Utils.showToast(binding.getRoot().context,binding.getRoot().context.getString(R.string.internet_connectivity))
            }
        })
        binding.addSignature.setOnClickListener(DebounceClickHandler {
            if (Utils.isNetworkAvailable(binding.getRoot().context)) {
                showAd(8)
            } else {
                Utils.showToast(binding.getRoot().context,binding.getRoot().context.getString(R.string.internet_connectivity))
            }
        })
    }

    // Non-subscribers see an interstitial first; the scanner opens once the ad completes.
    private fun showAd(position: Int) {
        // activity is null when the fragment is not attached to an activity; in that case the tap
        // does nothing.
        val act = activity
        if (act != null) {
            // For a non-subscriber, the scanner opens only from the ad callback. If no
            // interstitial is preloaded, this branch starts nothing.
            if (!Preferences().isSubScribed()) {
                if (InterstitialManager.preLoadAllScreenInterstital != null) {
                    InterstitialManager.preLoadAllScreenInterstital!!
                        .showInterstitial(act, object : AdCallback {
                            override fun onAdComplete(isCompleted: Boolean) {
                                // The singleton is checked for null again inside the callback
                                // rather than captured, so a new ad request is made only if an
                                // instance exists when the ad finishes.
                                if (InterstitialManager.preLoadAllScreenInterstital != null) {
                                    InterstitialManager.preLoadAllScreenInterstital!!
                                        .requestInterstitialAd(
                                            act,
                                            Constant.AD_NEXT_REQUEST_DELAY
                                        )
                                }
                                // Runs whatever isCompleted reports, so a dismissed or failed ad
                                // still leads to the scanner.
                                startScanActivity(position)
                            }
                        }, false)
                }
            } else {
                startScanActivity(position)
            }
        }
    }

    /**
     * Sends the tool number as "pos" and sets "isFromTools" to true; for example, tapping
     * passportScan starts ScanActivity with pos 5. requireContext throws if the fragment has been
     * detached by the time the callback fires.
     */
    fun startScanActivity(position: Int) {
        val intent = Intent(requireContext(), ScanActivity::class.java)
        intent.putExtra("pos", position)
        intent.putExtra("isFromTools", true)
        requireContext().startActivity(intent)
    }

    private fun initControl() {
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle, so the fragment carries no arguments.
         */
        fun newInstance(): ToolsFragment {
            val toolsFragment: ToolsFragment = ToolsFragment()
            val args = Bundle()
            toolsFragment.setArguments(args)
            return toolsFragment
        }
    }
}
