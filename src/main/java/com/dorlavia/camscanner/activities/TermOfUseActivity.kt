/*
 * Shows the terms page in a WebView. When the accept button is pressed with the checkbox ticked,
 * it records acceptance for the current VERSION_NAME and opens MainActivity in a cleared task.
 * SplashActivity checks that stored acceptance before routing past the terms screen. Without the
 * tick, a toast is shown and nothing is saved.
 */
package com.dorlavia.camscanner.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import com.dorlavia.camscanner.BuildConfig
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.databinding.ActivityTermOfUseBinding
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.DebounceClickHandler
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.pixplicity.easyprefs.library.Prefs

class TermOfUseActivity : AppCompatLocaleActivity() {

    lateinit var binding: ActivityTermOfUseBinding
    var preferences: Preferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale(Prefs.getString("app_language_code", "en"), this, javaClass, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_term_of_use)
        initControl()
        actionControl()
    }

    private fun actionControl() {
        binding.accept.setOnClickListener(DebounceClickHandler {
            proceedNext()
        })
    }

    private fun initControl() {
        binding.webView.loadUrl("file:///android_asset/" + Prefs.getString("app_language_code", "en") + "/term.html")
        // Set here before actionControl attaches the click listener, so proceedNext finds it
        // non-null.
        preferences = Preferences()
    }

    private fun proceedNext() {
        if (binding.checkbox.isChecked) {
            // Acceptance is keyed by VERSION_NAME, so SplashActivity's getAcceptTermOfUse check
            // for the same version passes on later launches.
            preferences?.setAcceptTermOfUse(BuildConfig.VERSION_NAME, true)
            moveToMain()
        }
        else {
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.validate_term)
            )
        }
    }

    private fun moveToMain() {
        val i = Intent(binding.root.context, MainActivity::class.java)
        // Clears the task, so pressing Back from MainActivity does not return to the terms screen.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(
            i,
            ActivityOptionsCompat.makeCustomAnimation(
                binding.root.context,
                R.anim.in_from_right,
                R.anim.out_to_left
            )
                .toBundle()
        )
    }
}
