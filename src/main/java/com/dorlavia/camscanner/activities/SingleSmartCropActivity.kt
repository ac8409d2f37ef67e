/*
 * Lets the user adjust the crop of one page before editing it. The source bitmap comes from
 * Constant.bitmapList when extras carry "pos", or from IDCardPreviewActivity.idCardImgList in card
 * mode, and is kept in the companion's mBitmap. On Next, the cropped bitmap is passed on through
 * static fields. In card mode it goes to SingleEditActivity, launched for a result. In batch mode
 * it returns to FromScanBatchModeActivity. Otherwise SingleEditActivity is started directly. Back
 * always goes through a discard confirmation dialog.
 */
package com.dorlavia.camscanner.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.activities.batchMode.FromScanBatchModeActivity
import com.dorlavia.camscanner.adsmodule.BannerManager
import com.dorlavia.camscanner.databinding.ActivitySingleSmartCropBinding
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.pixplicity.easyprefs.library.Prefs

class SingleSmartCropActivity : AppCompatLocaleActivity(), View.OnClickListener {
    lateinit var binding: ActivitySingleSmartCropBinding
    private var bannerManger: BannerManager? = null
    /**
     * Set from the "batch" extra and used only to choose the batch branch when Next is tapped.
     */
    var isFromBatch = false
    var position = 0
    /**
     * Total rotation applied to the unrotated mBitmap, reset to 0 once it reaches 360.
     */
    var rotationDegrees = 0F

    /**
     * Used only in the card flow. This screen finishes with RESULT_OK only when the edit screen
     * returned OK and Constant.editedBitmap is set, so a cancelled edit leaves it open.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (Constant.editedBitmap != null) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before setContentView so the layout inflates in the chosen
        // language, with "en" as the default.
        val language = Prefs.getString("app_language_code", "en")
        setLocale(language, this, this.javaClass, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_smart_crop)
        this.initControl()
        this.actionControl()
    }

    private fun initControl() {
        if (intent.extras != null) {
            isFromBatch = intent.getBooleanExtra("batch", false)
            position = intent.getIntExtra("pos", 0)
            // An out-of-range position leaves mBitmap holding whatever the companion already had.
            if (position >= 0 && position < Constant.bitmapList.size) {
                mBitmap = Constant.bitmapList[position]!!.bitmap
            } else {
                Log.i(TAG, "onCreate: index out of range")
            }
        } else {
            // With no extras, only card mode supplies a bitmap, and Constant.cardSide picks the
            // card image.
            if (Constant.isFromCard) {
                mBitmap = IDCardPreviewActivity.idCardImgList[Constant.cardSide]!!.bitmap
            }
        }

        // Any exception while configuring the crop view is printed and the screen stays open.
        try {
            binding.cropImageView.setImageToCrop(mBitmap)
            binding.cropImageView.setAutoScanEnable(true)
            binding.cropImageView.setDragLimit(true)
            binding.cropImageView.setEdgeMidPoints()
            binding.cropImageView.setShowGuideLine(true)
            binding.cropImageView.setEdgeMidPoints()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        loadAppBanner(this)
    }

    private fun actionControl() {
        binding.back.setOnClickListener(this)
        binding.rotateRight.setOnClickListener(this)
        binding.autoDetect.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.fullImageCrop.setOnClickListener(this)
    }

    private fun loadAppBanner(activity: Activity) {
        // The banner manager is created only when none exists. On a load failure the container is
        // hidden and the manager cleared, so a later call creates a new one.
        if (bannerManger == null) {
            bannerManger = BannerManager(activity)
            val adId = binding.root.context.getString(R.string.admob_banner_id)
            bannerManger?.showAndLoadBannerAd(adId, binding.tabNative, object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("BannerAdTest_", "Banner Failure: $adError")
                    binding.tabNative.visibility = View.GONE
                    bannerManger = null
                }
            })
        }
        // When the device is online, the user is not subscribed, and the container is hidden while
        // a manager exists, the manager is dropped and this method runs again to build a fresh
        // one.
        if (Utils.isNetworkAvailable(activity)) {
            if (!Preferences().isSubScribed()) {
                if (binding.tabNative.isGone) {
                    if (bannerManger != null) {
                        bannerManger = null
                        loadAppBanner(activity)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Each tap adds 90 and rotates the original mBitmap by the total, not the shown image. For
        // example, the third tap rotates the original by 270. The fourth rotates it by 360 and
        // then resets the counter to 0.
        if (v === binding.rotateRight) {
            Utils.preventDoubleTap(binding.rotateRight)
            rotationDegrees += 90
            try {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees)
                val bitmap = Bitmap.createBitmap(
                    mBitmap!!, 0, 0,
                    mBitmap!!.width,
                    mBitmap!!.height, matrix, true
                )
                binding.cropImageView.setImageToCrop(bitmap)
            } catch (e: Exception) {
            }
            if (rotationDegrees >= 360) {
                rotationDegrees = 0f
            }
        } else if (v === binding.back) {
            onBackPressed()
        } else if (v === binding.fullImageCrop) {
            // Full-image and auto-detect modes swap each other's button visibility. Auto-detect
            // reloads the unrotated mBitmap into the crop view.
            binding.autoDetect.visibility = View.VISIBLE
            binding.fullImageCrop.visibility = View.GONE
            binding.cropImageView.setFullImgCrop()
        } else if (v === binding.autoDetect) {
            binding.autoDetect.visibility = View.GONE
            binding.fullImageCrop.visibility = View.VISIBLE
            binding.cropImageView.setImageToCrop(mBitmap)
        } else if (v === binding.next) {
            // Card mode is checked before batch mode, so card mode wins if both are set.
            if (Constant.isFromCard) {
                SingleEditActivity.mBitmap = binding.cropImageView.crop()
                openActivityForResult(SingleEditActivity::class.java)
            } else if (isFromBatch) {
                FromScanBatchModeActivity.bitmap = binding.cropImageView.crop()
                setResult(RESULT_OK)
                finish()
            } else {
                // Single mode starts the edit screen without waiting for a result and keeps this
                // activity on the stack.
                SingleEditActivity.mBitmap = binding.cropImageView.crop()
                val intent = Intent(this, SingleEditActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun openActivityForResult(activity: Class<out Activity>) {
        val intent = Intent(this, activity)
        resultLauncher.launch(intent)
    }

    /**
     * Back never leaves directly; only the discard dialog's button does.
     */
    override fun onBackPressed() {
        disCardChanges()
    }

    private fun disCardChanges() {
        val discardDialog = Dialog(this)
        discardDialog.setContentView(R.layout.discard_layout)
        // The dialog cannot be cancelled, so only Discard or Cancel closes it.
        discardDialog.setCancelable(false)
        discardDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        discardDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val discard = discardDialog.findViewById<TextView>(R.id.discard)
        discard.setOnClickListener {
            discardDialog.dismiss()
            // The shared bitmap is cleared in both discard branches.
            mBitmap = null

            // Outside single-scan mode, the card and single flags are cleared and the default back
            // handling runs. In single mode, ScanActivity is started in its place.
            if (!Constant.isFromSingle) {
                Constant.isFromCard = false
                Constant.isFromSingle = false
                super.onBackPressed()
                finish()
            } else {
                val intent = Intent(this, ScanActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        val cancel = discardDialog.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener {
            discardDialog.dismiss()
        }

        discardDialog.show()
    }

    companion object {
        private const val TAG = "SingleSmartCropActivity"
        /**
         * Static, so it is shared across instances and holds the unrotated source bitmap that
         * rotate and auto-detect read from.
         */
        var mBitmap: Bitmap? = null
    }
}
