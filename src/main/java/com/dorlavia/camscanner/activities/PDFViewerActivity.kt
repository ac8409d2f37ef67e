/*
 * Displays the PDF whose path comes in the "filePath" intent extra, either loading it straight
 * into the binding's PDF view or, when FeedbackUtils reports it as password protected, only after
 * a password is entered in a dialog. onCreate applies the saved language before inflating the
 * layout, then initializeControls starts the PDF load and the banner ad, and setClickListener
 * wires the back button. The password dialog stays open until a load with the entered password
 * succeeds or the user cancels, which also closes the activity.
 */
package com.dorlavia.camscanner.activities

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.adsmodule.BannerManager
import com.dorlavia.camscanner.databinding.ActivityPdfviewerBinding
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.DebounceClickHandler
import com.dorlavia.camscanner.utils.FeedbackUtils
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.pixplicity.easyprefs.library.Prefs
import com.shockwave.pdfium.PdfPasswordException

import java.io.File

class PDFViewerActivity : AppCompatLocaleActivity() {
    private lateinit var binding: ActivityPdfviewerBinding
    private val TAG:String = "PDFViewerActivity"
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val languageCode =
            Prefs.getString("app_language_code", "en")
        // Runs before the layout is inflated, with "en" used when no language code has been saved.
        setLocale(languageCode, this, javaClass, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdfviewer)
        // Must follow setContentView, since both calls read views from binding.
        initializeControls()
        setClickListener()
    }

    private fun setClickListener() {
        binding.ivBack.setOnClickListener(
            DebounceClickHandler {
                onBackPressed()
            }
        )
    }

    /**
     * Doubles as a flag: non-null means a banner has been requested, and the failure listener sets
     * it back to null so a later call can request again.
     */
    private var bannerManger: BannerManager? = null
    private fun loadAppBanner(mActivity: Activity) {
        // Only one BannerManager is created while this field is non-null, so repeated calls do not
        // request a second banner.
        if (bannerManger == null) {
            bannerManger = BannerManager(mActivity)

            val bannerId = binding.root.context.getString(R.string.admob_banner_id)
            bannerManger?.showAndLoadBannerAd(
                    bannerId, binding.tabNative, object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d("BannerAdTest_", "Banner Failure: $adError")
                            // A failed load hides the ad container and clears the manager, leaving
                            // the activity in the same state as before the first request.
                            binding.tabNative.visibility = View.GONE
                            bannerManger = null
                        }
                    })
        }
        // Retry path: with a network and no subscription, a container that is GONE while a manager
        // still exists makes the method drop that manager and call itself, which then builds a new
        // manager and requests the banner again.
        if (Utils.isNetworkAvailable(mActivity)) {
            val mPreferences = Preferences()
            if (!mPreferences.isSubScribed) {
                if (binding.tabNative.visibility == View.GONE) {
                    if (bannerManger != null) {
                        bannerManger = null
                        loadAppBanner(mActivity)
                    }
                }
            }
        }
    }

    private fun initializeControls() {
        // Without the extra, or with a null value, no PDF is loaded, but the banner is still
        // requested below.
        if(intent.hasExtra("filePath")) {
            val filePath = intent.getStringExtra("filePath")
            if (filePath != null) {
                loadPdf(File(filePath))
            }
        }
        loadAppBanner(this@PDFViewerActivity)
    }

    private fun loadPdf(mFile: File) {
        // The protection check comes first so an unprotected file loads without showing the
        // dialog.
        if(FeedbackUtils.checkPasswordProtectedFile(mFile)){
            //password protected pdf file
            Log.i(TAG, "loadPdf: protected")
            askPasswordAndLoadPdf(mFile.absolutePath)
        } else {
            //non password protected pdf file
            Log.i(TAG, "loadPdf: not protected")
            binding.pdfViewer.fromFile(mFile)
                    .load()
        }

    }

    private fun askPasswordAndLoadPdf(filePath: String) {
        // Kept in a field so the onLoad and cancel callbacks can dismiss the same dialog.
        dialog = Dialog(this)
        dialog!!.setContentView(R.layout.set_pdf_pswrd)
        // Back presses and outside touches cannot close the dialog, so the user must either open
        // the file or tap cancel.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        val etPswrd: EditText? = dialog!!.findViewById(R.id.et_enter_pswrd)
        val etConfirmPswrd: EditText? = dialog!!.findViewById(R.id.et_confirm_pswrd)
        val confirmPswrdLayout: RelativeLayout? = dialog!!.findViewById(R.id.confirm_relative)
        val ivConfirmPassVisibility: ImageView? =
            dialog!!.findViewById(R.id.iv_confirm_pswrd_show)
        val ivConfirmPassGone: ImageView? = dialog!!.findViewById(R.id.iv_confirm_pswrd_hide)
        val ivPassVisibility: ImageView? = dialog!!.findViewById(R.id.iv_enter_pswrd_show)
        val ivPassGone: ImageView? = dialog!!.findViewById(R.id.iv_enter_pswrd_hide)
        val createPswrdTv: TextView? = dialog!!.findViewById(R.id.pdf_password)
        createPswrdTv?.text = binding.root.context.getString(R.string.pdf_password)
        val font = Typeface.createFromAsset(assets, "font/sofia_pro_semi_bold.otf")
        etPswrd?.typeface = font
        etConfirmPswrd?.typeface = font
        // The password variation masks the typed characters until an eye icon is tapped.
        etPswrd?.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        etConfirmPswrd?.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        // The shared layout also holds a confirm field, which is hidden here because only one
        // password is entered.
        confirmPswrdLayout?.visibility = View.GONE

        // EnterPswrdVisibility
        ivPassVisibility?.setOnClickListener {
            ivPassVisibility.visibility = View.GONE
            ivPassGone?.visibility = View.VISIBLE
            etPswrd?.transformationMethod = HideReturnsTransformationMethod()
            etPswrd?.setSelection(etPswrd.text.length)
        }
        ivPassGone?.setOnClickListener {
            ivPassVisibility?.visibility = View.VISIBLE
            ivPassGone.visibility = View.GONE
            etPswrd?.transformationMethod = PasswordTransformationMethod()
            etPswrd?.setSelection(etPswrd.text.length)
        }
        ivConfirmPassVisibility?.setOnClickListener {
            ivConfirmPassVisibility.visibility = View.GONE
            ivConfirmPassGone?.visibility = View.VISIBLE
            etConfirmPswrd?.transformationMethod = HideReturnsTransformationMethod()
            etConfirmPswrd?.setSelection(etConfirmPswrd.text.length)
        }
        ivConfirmPassGone?.setOnClickListener {
            ivConfirmPassVisibility?.visibility = View.VISIBLE
            ivConfirmPassGone.visibility = View.GONE
            etConfirmPswrd?.transformationMethod = PasswordTransformationMethod()
            etConfirmPswrd?.setSelection(etConfirmPswrd.text.length)
        }

        val done = dialog!!.findViewById<View>(R.id.tv_done) as TextView
        done.setOnClickListener {
            // An empty entry only shows a toast, and no load is attempted.
            if (etPswrd?.text.toString() == "") {
                Toast.makeText(
                        this@PDFViewerActivity,
                        getString(R.string.enter_password),
                        Toast.LENGTH_SHORT
                ).show()
            } else {
                // Every tap starts a fresh load with the current text; a wrong password raises
                // PdfPasswordException, which shows a toast and leaves the dialog open for another
                // try, while other errors show nothing.
                binding.pdfViewer.fromFile(File(filePath))
                        .password(etPswrd?.text.toString())
                        .onError { t ->
                            if (t is PdfPasswordException) {
                                Toast.makeText(
                                        this@PDFViewerActivity,
                                        getString(R.string.incorrect_password),
                                        Toast.LENGTH_SHORT
                                )
                                        .show()
                            }
                        }
                        .onLoad {
                            // The dialog closes only after a successful load.
                            dialog?.dismiss()
                        }
                        .load()
            }
        }
        val tvCancel = dialog!!.findViewById<View>(R.id.tv_cancel) as TextView
        tvCancel.setOnClickListener {
            // Cancelling also finishes the activity, because a protected file cannot be shown
            // without its password.
            dialog?.dismiss()
            finish()
        }
        dialog!!.show()
    }
}
