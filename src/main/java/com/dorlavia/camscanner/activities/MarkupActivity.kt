/*
 * A markup screen for one bitmap. It shows the bitmap held in SingleEditActivity.mBitmap inside a
 * PhotoEditor view, lets the user draw in a picked color or erase, and when done writes the edited
 * bitmap back to that same static field and finishes with RESULT_OK. onCreate builds the editor
 * and starts in drawing mode with the highlight tab styled as active. onClick switches between the
 * color, eraser and highlight tabs by retinting icons and labels and swapping which size SeekBar
 * is visible. onProgressChanged passes the visible bar's value to the editor.
 */
package com.dorlavia.camscanner.activities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.adapters.ColorPickerAdapter
import com.dorlavia.camscanner.adsmodule.BannerManager
import com.dorlavia.camscanner.databinding.ActivityMarkupBinding
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.pixplicity.easyprefs.library.Prefs

import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor

class MarkupActivity : AppCompatLocaleActivity(), SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    var colorPickerAdapter: ColorPickerAdapter? = null
    /**
     * Starts as white in onCreate and is then replaced by each color picked from
     * colorPickerAdapter; the editor's brushColor is set alongside it.
     */
    var brush_color = 0
    /**
     * Assigned in onCreate, and every later use goes through !!, so any call that reaches the
     * editor before onCreate throws.
     */
    var photoEditor: PhotoEditor? = null
    lateinit var binding: ActivityMarkupBinding
    /**
     * Null means no banner is set up; the failure callback resets it to null so that a later
     * loadAppBanner call builds a new one.
     */
    private var bannerManger: BannerManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale is applied before setContentView so the inflated layout uses the stored
        // language, which falls back to "en".
        val appLanguageCode = Prefs.getString("app_language_code", "en")
        this.setLocale(appLanguageCode, this, javaClass, false)

        binding =
            DataBindingUtil.setContentView(
                this@MarkupActivity,
                R.layout.activity_markup
            )
        photoEditor =
            PhotoEditor.Builder(
                this,
                binding.editImg
            ).setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build() // build photo editor sdk

        // The editor works on the bitmap shared statically with SingleEditActivity, so that field
        // must be filled before this screen opens.
        binding.editImg.source.setImageBitmap(SingleEditActivity.mBitmap)

        // Brush and eraser both start at size 25. After the calls below, the editor is left in
        // brush drawing mode.
        photoEditor!!.brushSize = 25f
        photoEditor!!.setBrushEraserSize(25f)
        photoEditor!!.setBrushDrawingMode(false)
        binding.sbHighlightSize.setOnSeekBarChangeListener(this)
        binding.sbEraserSize.setOnSeekBarChangeListener(this)
        photoEditor!!.setBrushDrawingMode(true)
        // White is the starting brush color until the user picks another one in the color list.
        brush_color =
            resources.getColor(R.color.white)

        photoEditor!!.brushColor = brush_color
        // The highlight icon and label are tinted selected_text and the others white. This marks
        // the highlight tab as active, matching the llHighLight branch of onClick.
        binding.highlight.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.selected_text
            ), PorterDuff.Mode.SRC_IN
        )

        binding.erase.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.white
            ), PorterDuff.Mode.SRC_IN
        )
        binding.txtHighlight.setTextColor(resources.getColor(R.color.selected_text))
        binding.txtEraser.setTextColor(resources.getColor(R.color.white))
        binding.txtColor.setTextColor(resources.getColor(R.color.white))
        // Only the brush size bar is shown at first; the eraser bar appears only after the eraser
        // tab is chosen.
        binding.sbHighlightSize.visibility = View.VISIBLE
        binding.sbEraserSize.visibility = View.GONE

        // The color swatches scroll horizontally, and their list stays hidden until the color tab
        // is opened.
        val layoutManager = LinearLayoutManager(this@MarkupActivity, LinearLayoutManager.HORIZONTAL, false)

        binding.recy.setHasFixedSize(true)
        colorPickerAdapter = ColorPickerAdapter(this@MarkupActivity)
        // setting the manager to recylerview
        binding.recy.layoutManager = layoutManager
        binding.recy.adapter = colorPickerAdapter

        loadAppBanner(this)

    }

    /**
     * The first block creates a BannerManager and requests an ad into tabNative only when none
     * exists. A failed load hides tabNative and clears the manager.
     */
    private fun loadAppBanner(activity: Activity) {
        if (bannerManger == null) {
            bannerManger = BannerManager(activity)
            val id = binding.root.context.getString(R.string.admob_banner_id)
            if (bannerManger != null) {
                bannerManger!!.showAndLoadBannerAd(
                    id,
                    binding.tabNative,
                    object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            Log.d("BannerAdTest_", "Banner Failure: $loadAdError")
                            binding.tabNative.visibility = View.GONE
                            bannerManger = null
                        }
                    })
            }
        }
        // On a network with no subscription, a hidden banner container and an existing manager
        // cause the manager to be dropped and this method to be called again. That second call
        // re-enters the first block and asks for a new ad.
        if (Utils.isNetworkAvailable(activity) && !Preferences().isSubScribed()) {
            if (binding.tabNative.visibility == View.GONE) {
                if (bannerManger != null) {
                    bannerManger = null
                    loadAppBanner(activity)
                }
            }
        }
    }

    /**
     * Progress maps straight to size, so progress 40 gives a size of 40f. Moving the eraser bar
     * also switches the editor into erasing, while the brush bar only changes the size and leaves
     * the current mode as it is.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (seekBar === binding.sbEraserSize) {
            photoEditor!!.setBrushEraserSize(progress.toFloat())
            photoEditor!!.brushEraser()
        } else if (seekBar === binding.sbHighlightSize) {
            photoEditor!!.brushSize = progress.toFloat()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    /**
     * Views are matched by identity against the binding's views, and at most one branch runs per
     * click.
     */
    override fun onClick(v: View) {
        if (v === binding.back) {
            super.onBackPressed()
        } else if (v === binding.done) {
            // The color list is hidden before the editor renders its result.
            binding.recy.visibility = View.GONE
            // The save reports back through a callback. The new bitmap replaces the shared static
            // one before RESULT_OK is set, so the caller reads the edited image, and the activity
            // stays open until the callback fires.
            photoEditor!!.saveAsBitmap(object : OnSaveBitmap {
                override fun onBitmapReady(saveBitmap: Bitmap) {
                    SingleEditActivity.mBitmap = saveBitmap
                    setResult(RESULT_OK)
                    finish()
                }
            })
        } else if (v === binding.applyHighlight) {
            binding.recy.visibility = View.GONE
            // Turning drawing mode off stops touches from painting until one of the tabs turns it
            // back on.
            photoEditor!!.setBrushDrawingMode(false)
        } else if (v === binding.llColor) {
            // The color tab opens the swatch list. Unlike the other tabs, it tints the color icon
            // as selected and the highlight icon white.
            binding.recy.visibility = View.VISIBLE

            binding.highlight.setColorFilter(
                ContextCompat.getColor(
                    this@MarkupActivity,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.txtColor.setTextColor(resources.getColor(R.color.selected_text))

            binding.color.setColorFilter(
                ContextCompat.getColor(
                    this@MarkupActivity,
                    R.color.selected_text
                ), PorterDuff.Mode.SRC_IN
            )

            binding.erase.setColorFilter(
                ContextCompat.getColor(
                    this@MarkupActivity,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.txtEraser.setTextColor(resources.getColor(R.color.white))
            binding.txtHighlight.setTextColor(resources.getColor(R.color.white))
            binding.sbHighlightSize.visibility = View.VISIBLE
            binding.sbEraserSize.visibility = View.GONE
            // Drawing mode is turned on again so a newly picked color can be painted at once.
            photoEditor!!.setBrushDrawingMode(true)

            // The listener is set again on every visit to this tab. Each pick updates both
            // brush_color and the editor's brush color.
            colorPickerAdapter!!.setOnColorPickerClickListener(object :
                ColorPickerAdapter.OnColorPickerClickListener {
                override fun onColorPickerClickListener(colorCode: Int) {
                    brush_color = colorCode
                    photoEditor!!.brushColor = colorCode
                }
            })
        } else if (v === binding.llEraser) {
            // The eraser tab hides the swatches, styles only the eraser as active and shows the
            // eraser size bar.
            binding.recy.visibility = View.GONE

            binding.highlight.setColorFilter(
                ContextCompat.getColor(
                    this@MarkupActivity,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.erase.setColorFilter(
                ContextCompat.getColor(
                    this@MarkupActivity,
                    R.color.selected_text
                ), PorterDuff.Mode.SRC_IN
            )
            binding.txtColor.setTextColor(resources.getColor(R.color.white))

            binding.color.setColorFilter(
                ContextCompat.getColor(
                    this@MarkupActivity,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.txtHighlight.setTextColor(resources.getColor(R.color.white))
            binding.txtEraser.setTextColor(resources.getColor(R.color.selected_text))
            binding.txtColor.setTextColor(resources.getColor(R.color.white))

            binding.sbHighlightSize.visibility = View.GONE
            binding.sbEraserSize.visibility = View.VISIBLE

            // From here, touches erase what was drawn, using the eraser size last set by onCreate
            // or sbEraserSize.
            photoEditor!!.brushEraser()
        } else if (v === binding.llHighLight) {
            // The highlight tab restores the same styling and visible size bar that onCreate sets
            // up.
            binding.recy.visibility = View.GONE

            binding.highlight.setColorFilter(
                ContextCompat.getColor(
                    this@MarkupActivity,
                    R.color.selected_text
                ), PorterDuff.Mode.SRC_IN
            )

            binding.erase.setColorFilter(
                ContextCompat.getColor(
                    this@MarkupActivity,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.txtColor.setTextColor(resources.getColor(R.color.white))

            binding.color.setColorFilter(
                ContextCompat.getColor(
                    this@MarkupActivity,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.txtHighlight.setTextColor(resources.getColor(R.color.selected_text))
            binding.txtEraser.setTextColor(resources.getColor(R.color.white))
            binding.txtColor.setTextColor(resources.getColor(R.color.white))
            binding.sbHighlightSize.visibility = View.VISIBLE
            binding.sbEraserSize.visibility = View.GONE

            // Drawing mode is turned on again, which takes the editor out of erasing, or out of
            // the idle state left by applyHighlight.
            photoEditor!!.setBrushDrawingMode(true)
        }
    }
}
