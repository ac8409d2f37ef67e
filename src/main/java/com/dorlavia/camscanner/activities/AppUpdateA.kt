/*
 * Shows an update prompt naming the version passed in the "appVersion" extra. Tapping the update
 * text opens this app's store listing, but only when the network is available. onCreate applies
 * the saved locale (default "en"), inflates the layout, fills the description and only then wires
 * the click handler. The store is tried first through a market URI with a slide animation, falling
 * back to the web listing when no activity handles that URI, and Back shows a rate-us dialog.
 */
package com.dorlavia.camscanner.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.databinding.ActivityAppUpdateBinding
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.DebounceClickHandler
import com.dorlavia.camscanner.utils.Utils
import com.pixplicity.easyprefs.library.Prefs

class AppUpdateA: AppCompatLocaleActivity() {

    lateinit var binding: ActivityAppUpdateBinding
    var appVersion = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appLanguage = Prefs.getString("app_language_code", "en")
        setLocale(appLanguage, this, javaClass, false)
        binding = DataBindingUtil.setContentView(this@AppUpdateA, R.layout.activity_app_update)
        initControl()
        actionControl()
    }

    private fun actionControl() {
        binding.tvUpdateApp.setOnClickListener(DebounceClickHandler {
            if (Utils.isNetworkAvailable(this)) {
                moveToUpdateAppScreen()
            } else {
                Utils.showToast(binding.root.context, binding.root.context.getString(R.string.internet_connectivity))
            }
        })
    }

    private fun moveToUpdateAppScreen() {
        val appPackage: String = packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackage")
            ), ActivityOptionsCompat.makeCustomAnimation(binding.root.context,
                    R.anim.in_from_bottom,
                    R.anim.out_to_top
            ).toBundle());
        } catch (e: ActivityNotFoundException) {
            // no app store: the store's web page
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")))
        }
    }

    private fun initControl() {
        // getStringExtra returns null when the extra is absent, and Kotlin's toString on null
        // gives the text "null", so the description would then read "(v. null)".
        appVersion = intent.getStringExtra("appVersion").toString()
        binding.tvDescription.text = binding.root.context.getString(R.string.new_version_description_part_one) + " (v. " + appVersion + ") " + binding.root.context.getString(R.string.new_version_description_part_two)
    }

    /**
     * Does not call super, so pressing Back never finishes this screen by itself; it only opens
     * the rate-us dialog inside the update container.
     */
    override fun onBackPressed() {
        Utils.showRateUsDialouge(this, binding.updateContainerId)
    }
}
