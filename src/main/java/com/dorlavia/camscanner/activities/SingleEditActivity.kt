/*
 * This activity loads one scanned page from a file path into the shared companion bitmap and shows
 * it, with shadow removal applied first for the Single, Batch and Book modes. It lets the user add
 * colour filters, text and picture stickers, a drawn signature, a tiled text watermark and a
 * markup pass on top of that page. The companion fields mBitmap and originalBitmap are the shared
 * state: the filter adapter, the filter callbacks, the markup launcher and the close-filter button
 * all read or replace them, so onCreate must fill mBitmap before initFilterAdapter runs. Every
 * panel's apply and close button goes through one onClick, which compares view identity. Each
 * panel hides the tool strip and done button while it is open and restores them when it closes.
 * Done renders the frame and then returns the card, overwrites the existing page, or creates a new
 * document group through DBHelper, in some cases after an interstitial ad.
 */
package com.dorlavia.camscanner.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.divyanshu.colorseekbar.ColorSeekBar
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.adapters.EditToolsAdapter
import com.dorlavia.camscanner.adapters.FilterSingleAdapter
import com.dorlavia.camscanner.adsmodule.AdCallback
import com.dorlavia.camscanner.adsmodule.BannerManager
import com.dorlavia.camscanner.adsmodule.InterstitialManager
import com.dorlavia.camscanner.databinding.ActivitySingleEditBinding
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.listener.OnSingleFilterResult
import com.dorlavia.camscanner.listener.SingleFilterListener
import com.dorlavia.camscanner.loading.KProgressHUD
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.models.EditToolType
import com.dorlavia.camscanner.models.FilterModel
import com.dorlavia.camscanner.stickerView.DrawableSticker
import com.dorlavia.camscanner.stickerView.Sticker
import com.dorlavia.camscanner.stickerView.StickerView
import com.dorlavia.camscanner.stickerView.TextSticker
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.ExceptionHandler
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.namangarg.androiddocumentscannerandfilter.DocumentFilter
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import com.pixplicity.easyprefs.library.Prefs
import com.watermark.androidwm.WatermarkBuilder
import com.watermark.androidwm.bean.WatermarkText

import java.io.FileInputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is its own tool-selection callback, click listener and seek bar listener, so the
 * tool adapter, the layout's buttons and four seek bars all route their events into the methods
 * below.
 */
class SingleEditActivity : AppCompatLocaleActivity(), EditToolsAdapter.OnToolSelected,
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Assigned in onCreate before anything else touches a view; every handler below goes through
     * this binding.
     */
    lateinit var binding: ActivitySingleEditBinding
    /**
     * Nullable, but once onCreate has assigned it, the later code force-unwraps it with !! when
     * showing it around saves.
     */
    var loadingDilog: KProgressHUD? = null
    var dbHelper: DBHelper? = null

    /**
     * Holds the current signature pen colour; it starts at 0, is set to black in
     * initSeekBarChangeListener, and then follows the pen colour seek bar.
     */
    var signa_pen_color = 0
    var gray: Bitmap? = null

    // TextSticker
    lateinit var textSticker: TextSticker
    /**
     * Stays null unless assigned; Typeface.create(null, style) then falls back to the default
     * family, so the bold and italic toggles still work on a null value.
     */
    private var defaultFont: Typeface? = null
    /**
     * Set to centre in onCreate; the sticker builders force-unwrap it, so it must be set before
     * any text sticker is created.
     */
    private var defaultAlign: Layout.Alignment? = null
    /**
     * The bold and italic flags are toggled together with their icons; the alignment buttons reset
     * both to false because ChangeTextSticker rebuilds the sticker with the plain defaultFont.
     */
    private var isbold = false
    private var isitalic = false
    /**
     * The colour used for every text sticker rebuild; it starts as black and then follows the text
     * colour seek bar.
     */
    var defaultTxtColor = 0
    /**
     * The content of the text sticker being edited; it is filled from the input dialog or from a
     * tapped sticker and read each time a sticker is rebuilt.
     */
    var defaultText: String? = null
    /**
     * Read in performDoneAction: when true, the existing page file is overwritten and the result
     * is returned; otherwise a new document group is created.
     */
    var isFromGroup = false
    var editToolsAdapter: EditToolsAdapter? = null
    /**
     * A single filter engine reused for previews and commits; each filter call hands its bitmap to
     * a callback instead of returning it.
     */
    val documentFilter = DocumentFilter()
    private var adapter: FilterSingleAdapter? = null
    /**
     * The filter row most recently tapped in the strip; applyFilter returns early while this is
     * still null.
     */
    private var selectedItem: FilterModel? = null
    /**
     * The seven filter rows are shared by reference with FilterSingleAdapter, so each change here
     * is followed by a notify call on the adapter.
     */
    val arrayList: ArrayList<FilterModel> = ArrayList()
    val TAG = "SingleEditActivity"

    // Watermark
    private var watermarkFont = 0

    /**
     * These bound the watermark preview alpha; see the mapping in onProgressChanged for the worked
     * numbers.
     */
    val maxAlpha = 1.0f
    val minAlpha = 0.2f
    /**
     * The index of the filter last committed; it is 1 when shadow removal is shown on open and 0
     * for the raw image, and it decides which row populateFilterModelList marks as selected.
     */
    var selectedItemPos: Int = 1
    var brightness = 1f
    var filePath: String = ""

    /**
     * Null means no banner request is live; the failure callback resets it to null so a later call
     * can try again.
     */
    private var bannerManger: BannerManager? = null


    /**
     * The order of steps here matters: the bitmap is decoded first, then the fields and listeners
     * are set up, then the first image is shown, and only then is the filter adapter built,
     * because it needs mBitmap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the saved language code, falling back to "en" when none has been stored.
        setLocale(Prefs.getString("app_language_code", "en"), this, javaClass, false)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_single_edit)
        // Installs the process-wide default handler, so uncaught exceptions on any thread go to
        // ExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler(this))

        // Without extras, mBitmap keeps whatever the static already held from an earlier screen.
        // With extras, a missing "filePath" makes the !! throw.
        if (intent.extras != null) {
            isFromGroup = intent.getBooleanExtra("isFromGroup", false)
            filePath = intent.getStringExtra("filePath")!!
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // The stream is closed by use; decodeStream returns null for an undecodable file, and
            // initFilterAdapter would then throw on mBitmap!!.
            mBitmap = FileInputStream(filePath).use { BitmapFactory.decodeStream(it, null, options) }
        }

        loadingDilog = Constant.loadingDilog(this)
        dbHelper = DBHelper(this)
        // Watermark Variables
        watermarkFont = R.font.open_sans_semi_bold_az
        // Text Sticker
        defaultTxtColor = ContextCompat.getColor(this, R.color.black)
        defaultAlign = Layout.Alignment.ALIGN_CENTER

        // Init Adapters
        initAdapters()
        initSeekBarChangeListener()
        setupSticker()

        // selectedOption is a static that an earlier screen sets. Scan modes open with shadow
        // removal, matching row 1; any other value shows the raw decode as row 0.
        if (selectedOption == "Single" || selectedOption == "Batch" || selectedOption == "Book") {
            selectedItemPos = 1
            documentFilter.getShadowRemoval(mBitmap) { originalBitmap ->
                if (originalBitmap != null) {
                    binding.editImg.setImageBitmap(originalBitmap)
                    // The explicit Companion qualifier is needed because the lambda parameter has
                    // the same name and would otherwise shadow the static.
                    Companion.originalBitmap = originalBitmap
                } else {
                    Log.i("SingleEditActivity", "onCreate: mBitmap is null")
                }
            }
        } else {
            selectedItemPos = 0
            binding.editImg.setImageBitmap(mBitmap)
            originalBitmap = mBitmap
        }

        // Hides the lottie overlay after 1500 ms; choosing a tool or clicking any view hides it
        // sooner.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.lottie.visibility = View.GONE
        }, 1500)
        initFilterAdapter()

        // Passes the activity itself, which BannerManager needs in order to host the banner.
        loadAppBanner(this)

    }

    /**
     * Creates a banner into tabNative only when no manager exists yet; a failed load hides the
     * container and clears the manager.
     */
    private fun loadAppBanner(activity: Activity) {
        if (bannerManger == null) {
            bannerManger = BannerManager(activity)
            val bannerId = binding.root.context.getString(R.string.admob_banner_id)
            bannerManger?.showAndLoadBannerAd(bannerId, binding.tabNative, object :
                AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("BannerAdTest_", "Banner Failure: $adError")
                    binding.tabNative.visibility = View.GONE
                    bannerManger = null
                }
            })
        }

        // When the device is online, the user is not subscribed and the banner container is hidden
        // while a manager still exists, the manager is dropped and this method calls itself to
        // build a fresh one.
        if (Utils.isNetworkAvailable(activity)) {
            if (!Preferences().isSubScribed() && binding.tabNative.visibility == View.GONE) {
                if (bannerManger != null) {
                    bannerManger = null
                    loadAppBanner(activity)
                }
            }
        }
    }

    /**
     * Keeps single selection in the filter strip and previews the tapped filter. Example: row 1 is
     * selected and row 3 is tapped, so row 1 is cleared, row 3 is marked, both rows are redrawn
     * and the magic filter is previewed. Tapping the selected row again does nothing. The preview
     * only changes the image view; originalBitmap changes only when applyFilter is pressed.
     */
    private fun initFilterAdapter() {
        val listener = object : SingleFilterListener {
            override fun onAdapterClickListener(position: Int, view: View) {
                selectedItem = arrayList[position]
                var oldPosition = -1

                arrayList.forEach {
                    // If several rows were flagged, the last one found wins as the old position.
                    if (it.selection) oldPosition = arrayList.indexOf(it)
                }

                if (oldPosition == position) {
                    Log.i(TAG, "onAdapterClickListener: old position == current position")
                } else {
                    if (oldPosition == -1) {
                        selectedItem?.let {
                            // Looks the row up again through indexOf, which gives the tapped
                            // position when the rows are distinct.
                            val newPosition = arrayList.indexOf(it)
                            it.selection = true
                            arrayList[newPosition] = it
                            adapter?.notifyItemChanged(newPosition)
                            Log.i(TAG, "onAdapterClickListener: ")
                            lastFilterOrCurrent(newPosition)
                        }
                    } else {
                        val item = arrayList[oldPosition]
                        item.selection = false
                        arrayList[oldPosition] = item
                        adapter?.notifyItemChanged(oldPosition)

                        selectedItem?.let {
                            val newPosition = arrayList.indexOf(it)
                            it.selection = true
                            arrayList[newPosition] = it
                            adapter?.notifyItemChanged(newPosition)
                            Log.i(TAG, "onAdapterClickListener: ")
                            lastFilterOrCurrent(newPosition)
                        }
                    }
                }
            }
        }

        // mBitmap must be non-null here; the adapter gets the source bitmap and the same list that
        // the click listener mutates.
        adapter = FilterSingleAdapter(mBitmap!!, arrayList, listener)
        binding.rvFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilter.adapter = adapter
    }

    /**
     * Clears any stickers left from before and routes sticker events: a tap opens the matching
     * panel, a delete closes it, and a double tap on text reopens the input dialog.
     */
    private fun setupSticker() {
        binding.stickerView.removeAllStickers()
        binding.stickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                Log.d("", "onStickerAdded")
            }

            override fun onStickerClicked(sticker: Sticker) {
                Log.d("", "onStickerClicked")
                // A picture sticker opens the opacity panel, and a text sticker loads its text
                // into defaultText and opens the text panel; either panel opens only if it is
                // hidden, so repeated taps do not replay the slide animation.
                if (sticker is DrawableSticker) {
                    if (binding.lyOpacity.visibility == View.GONE) {
                        binding. lyEditTools.visibility = View.INVISIBLE
                        binding.done.visibility = View.INVISIBLE
                        Utils.slideUpAnimation(this@SingleEditActivity, binding.lyOpacity)
                    }
                } else if (sticker is TextSticker) {
                    defaultText = sticker.getText()
                    binding.stickerView.replace(sticker)
                    binding. stickerView.invalidate()
                    if (binding.lyText.visibility == View.GONE) {
                        binding.lyEditTools.visibility = View.INVISIBLE
                        binding. done.visibility = View.INVISIBLE
                        Utils.slideUpAnimation(this@SingleEditActivity, binding.lyText)
                    }
                }
                // When the view does not raise the current sticker itself, the tapped sticker is
                // removed and appended, which moves it to the end of the stickers list.
                if (!binding.stickerView.bringToFrontCurrentSticker) {
                    binding.stickerView.stickers.remove(sticker)
                    binding.stickerView.stickers.add(sticker)
                }
            }

            // Closes whichever panel belongs to the deleted sticker's type, and also collapses the
            // font, colour and alignment sub-panels for text.
            override fun onStickerDeleted(sticker: Sticker) {
                Log.d("", "onStickerDeleted")
                if (sticker is TextSticker) {
                    if (binding.lyText.visibility == View.VISIBLE) {
                        binding.rvFont.visibility = View.GONE
                        binding.rlTxtColor.visibility = View.GONE
                        binding.lyAlignment.visibility = View.GONE
                        binding. lyEditTools.visibility = View.VISIBLE
                        binding. done.visibility = View.VISIBLE
                        Utils.slideDownAnimation(this@SingleEditActivity, binding.lyText)
                    }
                } else {
                    if (binding.lyOpacity.visibility == View.VISIBLE) {
                        binding. lyEditTools.visibility = View.VISIBLE
                        binding.done.visibility = View.VISIBLE
                        Utils.slideDownAnimation(this@SingleEditActivity, binding.lyOpacity)
                    }
                }
            }

            override fun onStickerDragFinished(sticker: Sticker) {
                Log.d("", "onStickerDragFinished")
            }

            override fun onStickerZoomFinished(sticker: Sticker) {
                Log.d("", "onStickerZoomFinished")
            }

            override fun onStickerFlipped(sticker: Sticker) {
                Log.d("", "onStickerFlipped")
            }

            override fun onStickerTouchedDown(sticker: Sticker) {
                Log.d("", "onStickerTouchedDown")
            }

            // Reopens the text dialog in edit mode with the sticker's current text, so the result
            // replaces the sticker instead of adding a new one.
            override fun onStickerDoubleTapped(sticker: Sticker) {
                Log.d("", "onDoubleTapped: double tap will be with two click")
                if (sticker is TextSticker)
                    addTextDialog(sticker.getText(), true)
            }
        })
    }

    /**
     * Seeds the signature pen from the current size seek bar and black, then wires the three
     * colour bars and the four plain seek bars; the plain bars all report to onProgressChanged.
     */
    private fun initSeekBarChangeListener() {
        signa_pen_color = resources.getColor(com.dorlavia.camscanner.R.color.black)
        binding.signatureView.setPenSize(binding.sbPenSize.progress)
        binding.signatureView.setPenColor(signa_pen_color)

        // Listener For Signature Pen Color SeekBar
        binding.sbPenColor.setOnColorChangeListener(object : ColorSeekBar.OnColorChangeListener {
            override fun onColorChangeListener(color: Int) {
                signa_pen_color = color
                binding.signatureView.setPenColor(signa_pen_color)
            }
        })

        // Listener For Watermark Text Color SeekBar
        binding.sbWatermarkColor.setOnColorChangeListener(object : ColorSeekBar.OnColorChangeListener {
            override fun onColorChangeListener(color: Int) {
                binding.etWatermarkTxt.setTextColor(color)
            }
        })

        // Listener For Text Color SeekBar
        binding.sbTxtColor.setOnColorChangeListener(object : ColorSeekBar.OnColorChangeListener {
            override fun onColorChangeListener(color: Int) {
                defaultTxtColor = color
                // Each colour change rebuilds the current text sticker with the new colour through
                // ChangeTextSticker.
                ChangeTextSticker(defaultTxtColor,this@SingleEditActivity,binding.stickerView)
            }
        })

        // Seekbar Opacity OnSeek Bar Change Listener
        binding.sbOpacity.setOnSeekBarChangeListener(this)
        binding.sbPenSize.setOnSeekBarChangeListener(this)
        binding.sbWatermarkOpacity.setOnSeekBarChangeListener(this)
        // Lets the watermark opacity bar reach 0, which the preview maps to minAlpha.
        binding.sbWatermarkOpacity.min = 0
        binding.sbOverlay.setOnSeekBarChangeListener(this)
    }

    /**
     * The activity is passed both as context and as the OnToolSelected callback, so tool taps
     * arrive in onToolSelected.
     */
    private fun initAdapters() {
        // init Edit Tools
        binding.rvEditTools.setHasFixedSize(true)
        binding.rvEditTools.layoutManager =  LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        editToolsAdapter = EditToolsAdapter(this, this)
        binding.rvEditTools.adapter = editToolsAdapter
    }

    /**
     * Preview only: it maps the row index to a filter over the untouched mBitmap and shows the
     * result. Row 0 shows mBitmap directly, rows 2 and 6 both call the lighten filter, and indexes
     * outside 0..6 leave the image as it is.
     */
    private fun lastFilterOrCurrent(position: Int) {
        when (position) {
            0 -> {
                binding.editImg.setImageBitmap(mBitmap)
                return
            }
            1 -> {
                documentFilter.getShadowRemoval(mBitmap) { bitmap ->
                    binding.editImg.setImageBitmap(bitmap)
                }
            }
            2 -> {
                documentFilter.getLightenFilter(mBitmap) { bitmap ->
                    binding.editImg.setImageBitmap(bitmap)
                }
            }
            3 -> {
                documentFilter.getMagicFilter(mBitmap) { bitmap ->
                    binding.editImg.setImageBitmap(bitmap)
                }
            }
            4 -> {
                documentFilter.getGreyScaleFilter(mBitmap) { bitmap ->
                    binding.editImg.setImageBitmap(bitmap)
                }
            }
            5 -> {
                documentFilter.getBlackAndWhiteFilter(mBitmap) { bitmap ->
                    binding.editImg.setImageBitmap(bitmap)

                }
            }
            6 -> {
                documentFilter.getLightenFilter(mBitmap) { bitmap ->
                    binding.editImg.setImageBitmap(bitmap)
                }
            }
        }
    }

    /**
     * Same index-to-filter mapping as lastFilterOrCurrent, but the result goes to the listener;
     * row 0 and any unknown index hand back the unfiltered mBitmap.
     */
    private fun getFilteredBitmap(position: Int, listener: OnSingleFilterResult) {
        when (position) {
            1 -> {
                documentFilter.getShadowRemoval(mBitmap) { bitmap ->
                    listener.onResult(bitmap)
                }
            }
            2 -> {
                documentFilter.getLightenFilter(mBitmap) { bitmap ->
                    listener.onResult(bitmap)
                }
            }
            3 -> {
                documentFilter.getMagicFilter(mBitmap) { bitmap ->
                    listener.onResult(bitmap)
                }
            }
            4 -> {
                documentFilter.getGreyScaleFilter(mBitmap) { bitmap ->
                    listener.onResult(bitmap)
                }
            }
            5 -> {
                documentFilter.getBlackAndWhiteFilter(mBitmap) { bitmap ->
                    listener.onResult(bitmap)
                }
            }
            6 -> {
                documentFilter.getLightenFilter(mBitmap) { bitmap ->
                    listener.onResult(bitmap)
                }
            }
            else -> listener.onResult(mBitmap)
        }
    }

    // Launcher For Markup Edit Activity
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
        if (result.resultCode == RESULT_OK) { // there are no request codes
            // No data is read from the result intent; the image is refreshed from the static
            // mBitmap, which the HIGHLIGHT branch fills before launching.
            if (mBitmap!=null){
                Log.d("resultCode",": ")
                binding.editImg.setImageBitmap(mBitmap)
            }
        }
    }
    /**
     * Launches through the registered launcher, so the result always comes back to the callback
     * above.
     */
    private fun openActivityForResult(activity: Class<out Activity?>) {
        val intent = Intent(this, activity)
        resultLauncher.launch(intent)
    }

    /**
     * Opens the panel for the chosen tool; most branches hide the tool strip and done button so
     * only one panel can be used at a time.
     */
    override fun onToolSelected(editToolType: EditToolType?) {
        binding.lottie.visibility = View.GONE

        when (editToolType) {
            EditToolType.OVERLAY -> {
                Utils.slideUpAnimation(this,  binding.lyOverlay)
                binding.lyEditTools.visibility = View.INVISIBLE
                binding.done.visibility = View.INVISIBLE
            }

            EditToolType.HIGHLIGHT -> {
                // Captures the image view's current bitmap, filters included, into the shared
                // mBitmap before markup; later filter previews then start from this captured image
                // instead of the original decode.
                mBitmap = WatermarkBuilder.create(this, binding.editImg).watermark.outputImage
                openActivityForResult(MarkupActivity::class.java)
            }

            EditToolType.TEXT -> addTextDialog("",false)

            EditToolType.SIGNATURE -> {
                // Resets the signature panel to its create tab with a blank canvas each time the
                // tool is chosen.
                binding.ivCreateSignature.setImageResource(R.drawable.addsignature)
                binding.savedSignature.setImageResource(R.drawable.signature)
                binding.txtCreateSig.setTextColor(resources.getColor(com.dorlavia.camscanner.R.color.white))
                binding.txtSavedSig.setTextColor(resources.getColor(com.dorlavia.camscanner.R.color.app_color))
                binding.lyEditTools.visibility = View.INVISIBLE
                binding.done.visibility = View.INVISIBLE
                binding.rlSignature.visibility = View.VISIBLE
                binding.lySeekView.visibility = View.VISIBLE
                binding.rlSignatureList.visibility = View.GONE
                binding.signatureView.clearCanvas()
            }

            EditToolType.WATERMARK -> {
                binding.etWatermarkTxt.setText(binding.etWatermarkTxt.text.toString() + "")
                Utils.showSoftKeyboard(this, binding.etWatermarkTxt)
                binding.lyEditTools.visibility = View.INVISIBLE
                binding.done.visibility = View.INVISIBLE
                binding.rlWatermark.visibility = View.VISIBLE
                // Simulates a tap so the watermark panel opens on its colour sub-panel.
                binding.ivWatermarkColor.performClick()
            }

            EditToolType.PICTURE -> {
                // Open Gallery
                val config = ImagePickerConfig(
                    statusBarColor = "#25c4a4",
                    isLightStatusBar = false,
                    toolbarColor = "#25c4a4",
                    backgroundColor = "#FFFFFF",
                    isMultipleMode = true,
                    isFolderMode = true,
                    maxSize = 1,
                    folderTitle = getString(R.string.gallery),
                    limitMessage = getString(R.string.pic_limit_exceed)
                )
                // The picker allows one image (maxSize 1); the images it returns are handled by
                // the launcher at the end of this class.
                launcher.launch(config)
            }

            EditToolType.COLORFILTER -> {
                // Rebuilds the rows before the panel slides up, so the committed filter is
                // preselected.
                populateFilterModelList()
                Utils.slideUpAnimation(this, binding.lyColorFilter)
                binding.lyEditTools.visibility = View.INVISIBLE
                binding.done.visibility = View.INVISIBLE
            }

            else -> {}
        }
    }

    /**
     * Builds seven rows with ids 0..6, the same ids the filter when branches use, and marks only
     * selectedItemPos. Example: with selectedItemPos 4, row 4 is selected and rows 0-3 and 5-6 are
     * not.
     */
    private fun populateFilterModelList() {
        arrayList.clear()
        Log.i(TAG, "populateFilterModelList: $selectedItemPos")

        for (i in 0 until 7) {
            if (i == selectedItemPos)
                arrayList.add(FilterModel(i, true))
            else
                arrayList.add(FilterModel(i, false))
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        Log.d("Bitmap","onResume: $mBitmap")
    }

    override fun onRestart() {
        super.onRestart()
        Log.d("Bitmap"," : $mBitmap")
    }

    /**
     * With isText true, the dialog edits the current text sticker through replace; with false, it
     * adds a new sticker. The dialog cannot be dismissed by back or an outside tap, so done or
     * cancel must close it.
     */
    private fun addTextDialog(str: String?, isText: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.input_text_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val text = dialog.findViewById<EditText>(R.id.et_input_txt)
        val cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val done = dialog.findViewById<TextView>(R.id.tv_done)

        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the keyboard open as the dialog appears; both buttons hide it again through the
        // same manager.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
        text.setTypeface(defaultFont)
        text.setText(str)
        text.requestFocus()
        text.setSelection(text.text.length)
        text.setOnClickListener {
            text.requestFocus()
        }
        done.setOnClickListener {
            // The trim drops every character with a code up to a space, so input made only of
            // spaces or control characters is rejected with a toast and the dialog stays open.
            if (text.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                manager.hideSoftInputFromWindow(text.windowToken, 0)
                if (isText) {
                    defaultText = text.text.toString()
                    dialog.dismiss()
                    ChangeTextSticker(defaultTxtColor,this,binding.stickerView)
                } else {
                    defaultText = text.text.toString()
                    dialog.dismiss()
                    text.currentTextColor
                    addTextSticker(defaultTxtColor,this,binding.stickerView)
                }
                // After a sticker is added or edited, the text panel opens if it is not already
                // showing.
                if (binding.lyText.visibility == View.GONE) {
                    binding.lyEditTools.visibility = View.INVISIBLE
                    binding.done.visibility = View.INVISIBLE
                    Utils.slideUpAnimation(this, binding.lyText)
                }
            } else {
                Toast.makeText(this, getString(R.string.enter_text), Toast.LENGTH_SHORT).show()
            }
        }
        // Cancel closes the text panel if it is open but leaves any existing sticker in place.
        cancel.setOnClickListener {
            manager.hideSoftInputFromWindow(text.windowToken, 0)
            if (binding.lyText.visibility == View.VISIBLE) {
                binding.rvFont.visibility = View.GONE
                binding.rlTxtColor.visibility = View.GONE
                binding.lyAlignment.visibility = View.GONE
                binding.lyEditTools.visibility = View.VISIBLE
                binding.done.visibility = View.VISIBLE
                Utils.slideDownAnimation(this, binding.lyText)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Builds a new sticker from the shared text, font, colour and alignment defaults and adds it;
     * a null activity or alignment throws inside the try and is only logged.
     */
    fun addTextSticker(color: Int, activity: Activity?, stickerView: StickerView) {
        try {
            textSticker = TextSticker(activity!!)
            textSticker.setText(defaultText)
            textSticker.setTypeface(defaultFont)
            textSticker.setTextColor(color)
            textSticker.setTextAlign(defaultAlign!!)
            textSticker.resizeText()
            stickerView.addSticker(textSticker)
        } catch (e: Exception) {
            Log.e("", "addTextSticker: $e")
            e.printStackTrace()
        }
    }

    /**
     * Builds a fresh sticker from the same shared defaults and passes it to replace, so the
     * current sticker takes the new colour, text or alignment; failures are logged and swallowed.
     */
    fun ChangeTextSticker(color: Int, activity: Activity?, stickerView: StickerView) {
        try {
            textSticker = TextSticker(activity!!)
            textSticker.setText(defaultText)
            textSticker.setTypeface(defaultFont)
            textSticker.setTextColor(color)
            textSticker.setTextAlign(defaultAlign!!)
            textSticker.resizeText()
            stickerView.replace(textSticker)
            stickerView.invalidate()
        } catch (e: Exception) {
            Log.e("", "changeTextSticker: $e")
            e.printStackTrace()
        }
    }

    /**
     * Applies the given typeface and alignment to a fresh sticker built from the shared text and
     * colour. The typeface is not stored in defaultFont, so a later ChangeTextSticker call returns
     * to the plain font.
     */
    private fun ChangeTextAlignment(typeface: Typeface?, alignment: Layout.Alignment?) {
        try {
            textSticker = TextSticker(this)
            textSticker.setText(defaultText)
            textSticker.setTextColor(defaultTxtColor)
            textSticker.setTextAlign(alignment!!)
            textSticker.resizeText()
            textSticker.setTypeface(typeface)
            binding.stickerView.replace(textSticker)
            binding.stickerView.invalidate()
        } catch (e: Exception) {
            Log.e("TAG", "changeTextSticker: $e")
            e.printStackTrace()
        }
    }

    /**
     * One handler for every clickable view, matched by identity (===); a view that matches no
     * branch only hides the lottie overlay.
     */
    override fun onClick(v: View) {
        binding.lottie.visibility = View.GONE
        if (v === binding.editImg) {
            // Tapping the image or the frame sets the sticker view to constrained.
            binding.stickerView.setConstrained(true)
        } else if (v === binding.rlMain) {
            binding.stickerView.setConstrained(true)
        } else if (v === binding.ivAlignCenter) {
            binding.ivAlignCenter.setColorFilter(ContextCompat.getColor(this, R.color.selected_text), PorterDuff.Mode.SRC_IN)
            binding.ivAlignLeft.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.ivAlignRight.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.ivBold.setImageResource(R.drawable.ic_bold)
            binding.ivItalic.setImageResource(R.drawable.tic_italic)
            isbold = false
            isitalic = false
            // ALIGN_NORMAL and ALIGN_OPPOSITE are the start and end sides, which are left and
            // right in left-to-right text.
            defaultAlign = Layout.Alignment.ALIGN_CENTER
            ChangeTextSticker(defaultTxtColor,this,binding.stickerView)
        } else if (v === binding.ivAlignLeft) {
            binding.ivAlignCenter.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.ivAlignLeft.setColorFilter(ContextCompat.getColor(this, R.color.selected_text), PorterDuff.Mode.SRC_IN)
            binding.ivAlignRight.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.ivBold.setImageResource(R.drawable.ic_bold)
            binding.ivItalic.setImageResource(R.drawable.tic_italic)
            isbold = false
            isitalic = false
            defaultAlign = Layout.Alignment.ALIGN_NORMAL
            ChangeTextSticker(defaultTxtColor,this,binding.stickerView)
        } else if (v === binding.ivAlignRight) {
            binding.ivAlignCenter.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.ivAlignLeft.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.ivAlignRight.setColorFilter(ContextCompat.getColor(this, R.color.selected_text), PorterDuff.Mode.SRC_IN)
            binding.ivBold.setImageResource(R.drawable.ic_bold)
            binding.ivItalic.setImageResource(R.drawable.tic_italic)
            isbold = false
            isitalic = false
            defaultAlign = Layout.Alignment.ALIGN_OPPOSITE
            ChangeTextSticker(defaultTxtColor,this,binding.stickerView)
        }
        else if (v === binding.ivApplyEffect) {
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            Utils.slideDownAnimation(this, binding.lyColorFilter)
        }
        else if (v === binding.applyFilter) {
            // Commits the previewed filter. Example: row 4 is tapped and then applied, so the
            // panel closes, selectedItemPos becomes 4 and originalBitmap receives the greyscale
            // result from mBitmap, which closeFilter later shows again.
            Log.i(TAG, "onClick: $selectedItemPos")
            if (selectedItem == null)
                return
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            Utils.slideDownAnimation(this, binding.lyColorFilter)

            selectedItem?.let {
                selectedItemPos = arrayList.indexOf(it)
                Log.i(TAG, "onClick: $selectedItemPos")
                // Passes itemId instead of the list index; the two match because
                // populateFilterModelList uses the same loop value for both.
                getFilteredBitmap(it.itemId, object : OnSingleFilterResult {
                    override fun onResult(bitmap: Bitmap?) {
                        originalBitmap = bitmap
                        Log.i(TAG, "onResult: bitmap")
                    }
                })
            }

        } else if (v === binding.applyOpacity) {
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            Utils.slideDownAnimation(this, binding.lyOpacity)
        } else if (v === binding.ivApplyOverlay) {
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            Utils.slideDownAnimation(this,  binding.lyOverlay)
        } else if (v === binding.applySignature) {
            // Saves only when something has been drawn, so an empty canvas is ignored.
            if (!binding.signatureView.isBitmapEmpty()) {
                val sig = binding.signatureView.getSignatureBitmap()
                saveSignature(sig)
            }
        } else if (v === binding.ivApplyOverlay) {
            binding.rvFont.visibility = View.GONE
            binding.rlTxtColor.visibility = View.GONE
            binding.lyAlignment.visibility = View.GONE
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            Utils.slideDownAnimation(this, binding.lyEditTools)
        } else if (v === binding.applyWatermark) {
            // Requires non-empty text, then collapses the watermark panel and draws the text
            // tiled, rotated and semi-transparent into the image view. The raw opacity seek bar
            // progress is passed as the alpha, not the 0.2 to 1.0 preview value.
            if (binding.etWatermarkTxt.text.toString().isNotEmpty()) {
                binding.lyEditTools.visibility = View.VISIBLE
                binding.done.visibility = View.VISIBLE
                binding. rvWatermarkFont.visibility = View.GONE
                binding. rlWatermarkColor.visibility = View.GONE
                binding.rlWatermarOpacity.visibility = View.GONE
                binding. rlWatermark.visibility = View.GONE
                WatermarkBuilder
                    .create(applicationContext, binding.editImg)
                    .loadWatermarkText(
                        WatermarkText(binding.etWatermarkTxt.text.toString())
                            .setPositionX(2.0)
                            .setPositionY(2.0)
                            .setTextFont(watermarkFont)
                            .setTextColor(binding.etWatermarkTxt.currentTextColor)
                            .setTextAlpha(binding.sbWatermarkOpacity.progress)
                            .setRotation(-30.0)
                            .setTextSize(20.0)
                    )
                    .setTileMode(true)
                    .watermark
                    .setToImageView(binding.editImg)
                // Hides the keyboard that the WATERMARK tool opened.
                Utils.hideSoftKeyboard(this, binding.etWatermarkTxt)
            } else {
                Toast.makeText(applicationContext, getString(R.string.enter_text), Toast.LENGTH_SHORT).show()
            }
        } else if (v === binding.back) {
            onBackPressed()
        } else if (v === binding.ivBold) {
            // Toggles bold while keeping the italic state. Example: italic is on and bold is off,
            // so the sticker gets BOLD_ITALIC and isbold becomes true; a second tap gives plain
            // ITALIC.
            if (isbold) {
                binding.ivBold.setImageResource(R.drawable.ic_bold)
                if (isitalic) {
                    ChangeTextAlignment(Typeface.create(defaultFont, Typeface.ITALIC), defaultAlign)
                    isbold = false
                } else {
                    ChangeTextAlignment(defaultFont, defaultAlign)
                    isbold = false
                }
            } else {
                binding.ivBold.setImageResource(R.drawable.ic_bold)
                if (isitalic) {
                    ChangeTextAlignment(Typeface.create(defaultFont, Typeface.BOLD_ITALIC), defaultAlign)
                    isbold = true
                } else {
                    ChangeTextAlignment(Typeface.create(defaultFont, Typeface.BOLD), defaultAlign)
                    isbold = true
                }
            }
        }
        else if (v === binding.ivCloseEffect) {
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            Utils.slideDownAnimation(this, binding.lyColorFilter)
        }
        else if (v === binding.closeFilter) {
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            Utils.slideDownAnimation(this, binding.lyColorFilter)
            // Discarding the preview shows originalBitmap, the last committed filter result,
            // instead of whatever the strip previewed.
            binding.editImg.setImageBitmap(originalBitmap)
        } else if (v === binding.closeOpacity) {
            // Cancelling opacity returns the current sticker to fully opaque (255) and moves the
            // bar back to match.
            if (binding.stickerView.currentSticker != null) {
                val currentSticker = binding.stickerView.currentSticker
                currentSticker!!.setAlpha(255)
                binding. stickerView.invalidate()
                binding.sbOpacity.progress = 255
            }
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            Utils.slideDownAnimation(this, binding.lyOpacity)
        } else if (v === binding.ivCloseOverlay) {
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            Utils.slideDownAnimation(this, binding.lyOverlay)
        } else if (v === binding.closeSignature) {
            binding.signatureView.clearCanvas()
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            binding.rlSignature.visibility = View.GONE
        } else if (v === binding.closeTxt) {
            // Closing the text panel removes the sticker currently being edited.
            binding.stickerView.removeCurrentSticker()
            binding.rvFont.visibility = View.GONE
            binding.rlTxtColor.visibility = View.GONE
            binding.lyAlignment.visibility = View.GONE
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            Utils.slideDownAnimation(this, binding.lyText)
        } else if (v === binding.applyTxt) {
            binding.rvFont.visibility = View.GONE
            binding.rlTxtColor.visibility = View.GONE
            binding.lyAlignment.visibility = View.GONE
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            Utils.slideDownAnimation(this, binding.lyText)
            // Applying text moves straight into the opacity panel for that sticker, starting at
            // 255.
            binding.sbOpacity.progress = 255
            Utils.slideUpAnimation(this, binding.lyOpacity)
        } else if (v === binding.closeWatermark) {
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            binding.rvWatermarkFont.visibility = View.GONE
            binding.rlWatermarkColor.visibility = View.GONE
            binding.rlWatermarOpacity.visibility = View.GONE
            binding.rlWatermark.visibility = View.GONE
        }
        else if (v === binding.llCreateSig) {
            binding.txtCreateSig.setTextColor(resources.getColor(R.color.selected_text))
            binding.txtSavedSig.setTextColor(resources.getColor(R.color.white))
            binding.lySeekView.visibility = View.VISIBLE
            binding.rlSignatureList.visibility = View.GONE
        } else if (v === binding.done) {
            performDoneActionWithAdLogic()
        }
        else if (v === binding.ivItalic) {
            // Mirrors the bold toggle. Example: bold is on and italic is off, so the sticker gets
            // BOLD_ITALIC and isitalic becomes true.
            if (isitalic) {
                binding.ivItalic.setImageResource(R.drawable.tic_italic)
                if (isbold) {
                    ChangeTextAlignment(Typeface.create(defaultFont, Typeface.BOLD), defaultAlign)
                    isitalic = false
                } else {
                    ChangeTextAlignment(defaultFont, defaultAlign)
                    isitalic = false
                }
            } else {
                binding.ivItalic.setImageResource(R.drawable.tic_italic)
                if (isbold) {
                    ChangeTextAlignment(Typeface.create(defaultFont, Typeface.BOLD_ITALIC), defaultAlign)
                    isitalic = true
                } else {
                    ChangeTextAlignment(Typeface.create(defaultFont, Typeface.ITALIC), defaultAlign)
                    isitalic = true
                }
            }
        } else if (v === binding.llSavedSig) {
            binding.txtCreateSig.setTextColor(resources.getColor(R.color.white))
            binding.txtSavedSig.setTextColor(resources.getColor(R.color.selected_text))
            binding.lySeekView.visibility = View.GONE
            binding.rlSignatureList.visibility = View.VISIBLE
        }
        else if (v === binding.clearSignature) {
            binding.signatureView.clearCanvas()
        }
        else if (v === binding.ivTxtAlignment) {
            binding.rvFont.visibility = View.GONE
            binding.rlTxtColor.visibility = View.GONE
            binding.lyAlignment.visibility = View.VISIBLE
            binding.ivTxtAlignment.setColorFilter(ContextCompat.getColor(this, R.color.selected_text), PorterDuff.Mode.SRC_IN)
            binding.ivTxtColor.setColorFilter(ContextCompat.getColor(this, R.color.coloricon), PorterDuff.Mode.SRC_IN)
        }
        else if (v === binding.ivTxtColor) {
            binding.rvFont.visibility = View.GONE
            binding.rlTxtColor.visibility = View.VISIBLE
            binding.lyAlignment.visibility = View.GONE
            binding.ivTxtColor.setColorFilter(ContextCompat.getColor(this, R.color.selected_text), PorterDuff.Mode.SRC_IN)
            binding.ivTxtAlignment.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
        }
        else if (v === binding.ivTxtFont) {
            binding.rlTxtColor.visibility = View.GONE
            binding.lyAlignment.visibility = View.GONE
        }
        else if (v === binding.ivWatermarkColor) {
            binding.ivWatermarkOpacity.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.ivWatermarkColor.setColorFilter(ContextCompat.getColor(this, R.color.selected_text), PorterDuff.Mode.SRC_IN)
            binding.rvWatermarkFont.visibility = View.GONE
            binding.rlWatermarkColor.visibility = View.VISIBLE
            binding.rlWatermarOpacity.visibility = View.GONE
        }
        else if (v === binding.watermarkFont) {
        }
        else if (v === binding.ivWatermarkOpacity) {
            binding.ivWatermarkOpacity.setColorFilter(ContextCompat.getColor(this, R.color.selected_text), PorterDuff.Mode.SRC_IN)
            binding.ivWatermarkColor.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.rvWatermarkFont.visibility = View.GONE
            binding.rlWatermarkColor.visibility = View.GONE
            binding.rlWatermarOpacity.visibility = View.VISIBLE
        }
    }

    /**
     * Subscribers save at once; other users see the shared interstitial first, and its completion
     * callback requests the next ad and then saves. When the shared interstitial is null, the safe
     * call skips the whole block, so performDoneAction is not reached from that branch.
     */
    private fun performDoneActionWithAdLogic() {
        if (Preferences().isSubScribed()) performDoneAction()
        else InterstitialManager.preLoadAllScreenInterstital?.showInterstitial(this@SingleEditActivity,object :
            AdCallback {override fun onAdComplete(isCompleted: Boolean) {
                InterstitialManager.preLoadAllScreenInterstital?.requestInterstitialAd(this@SingleEditActivity,Constant.AD_NEXT_REQUEST_DELAY)
                performDoneAction()
            }
        }, false)
    }

    private fun performDoneAction() {
        // The sticker view is set unconstrained and locked before the frame is rendered.
        binding.stickerView.setConstrained(false)
        binding.stickerView.setLocked(true)
        // The loading dialog shows here and is dismissed by whichever of the three save paths
        // runs.
        loadingDilog!!.show()
        // Three outcomes: for a card, the rendered frame goes into Constant.editedBitmap and is
        // handled on the main thread; for a page from a group, the file is rewritten and RESULT_OK
        // is returned; otherwise a new group is created.
        if (Constant.isFromCard) {
            CoroutineScope(Dispatchers.IO).launch {
                // Renders rlMain, which holds the image and the stickers, through
                // Utils.getMainFrameBitmap; a null result makes the !! throw.
                val mainFrameBitmap = Utils.getMainFrameBitmap(binding.rlMain)!!
                Constant.editedBitmap = mainFrameBitmap
                withContext(Dispatchers.Main, SingleEditActivityReturnEditedCard(this@SingleEditActivity))
            }
        } else {
            if (isFromGroup) {
                CoroutineScope(Dispatchers.IO).launch {
                    val file = async(block = SingleEditActivityOverwritePageFile(this@SingleEditActivity))
                    // Waits for the page file to be written before dismissing the loader and
                    // returning RESULT_OK to the caller.
                    file.await()
                    loadingDilog!!.dismiss()

                    setResult(RESULT_OK)
                    finish()
                }
            } else {
                saveData()
            }
        }
    }

    /**
     * Shows the loader and runs the save as an IO coroutine, with the drawn signature bitmap
     * passed to the block.
     */
    private fun saveSignature(signatureBitmap: Bitmap) {
        loadingDilog!!.show()
        CoroutineScope(Dispatchers.IO).launch(block = SingleEditActivitySaveSignature(signatureBitmap, this))
    }

    /**
     * Routes the four plain seek bars: opacity applies to the current sticker, pen size goes to
     * the signature view, and watermark opacity fades the text field preview.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar === binding.sbOpacity) {
            if (binding.stickerView.currentSticker != null) {
                val currentSticker = binding.stickerView.currentSticker
                currentSticker!!.setAlpha(binding.sbOpacity.progress)
                binding.stickerView.invalidate()
            }
        } else if (seekBar === binding.sbOverlay) {
        } else if (seekBar === binding.sbPenSize) {
            binding.signatureView.setPenSize(progress)
        } else if (seekBar === binding.sbWatermarkOpacity) {
            // This maps progress linearly onto minAlpha..maxAlpha. Example with max 100: progress
            // 50 gives 0.2 + 0.5 × 0.8 = 0.6, and progress 0 gives 0.2, so the preview never
            // becomes fully invisible.
            val alpha: Float = minAlpha + progress.toFloat() / seekBar.max * (maxAlpha - minAlpha)
            binding.etWatermarkTxt.setAlpha(alpha)
        }
    }

    /**
     * Starts writing the page file asynchronously while the group table and its name are prepared,
     * then waits for the file path before inserting the group row and its first document row.
     */
    private fun saveData() {
        CoroutineScope(Dispatchers.IO).launch {
            val file = async(block = SingleEditActivitySaveNewPageFile(this@SingleEditActivity))

            // The group name is "CS" followed by a day-month-hour-minute-second stamp and is
            // stored in the shared Constant for later screens.
            Constant.group_name = "CS" + Utils.getDateTime("_ddMMHHmmss")
            dbHelper!!.createDocTable(Constant.group_name)
            val dateTime = Utils.getDateTime("dd-MM-yyyy  hh:mm a")
            val editedFileName = "Doc_" + System.currentTimeMillis()

            // Awaiting the same Deferred twice returns the same completed file, so both rows
            // receive the same path.
            dbHelper!!.addGroup(
                DBModel(Constant.group_name, dateTime,  file.await().path,  Constant.inputType)
            )
            dbHelper!!.addGroupDoc(
                Constant.group_name,
                 file.await().path,
                editedFileName,
                getString(R.string.insert_text_here),
                Constant.inputType
            )

            // Clears the shared input type and current group so the next capture starts fresh.
            Constant.inputType = ""

            withContext(Dispatchers.Main, SingleEditActivityDismissLoading(this@SingleEditActivity))
            Constant.current_group = ""
            startActivity(Intent(this@SingleEditActivity, GroupDocumentActivity::class.java))
            // Opens the group list and finishes every activity below this one in the same task
            // that shares its affinity.
            finishAffinity()
        }
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as hidden.
     */
    private fun getVisibility(view: View): Boolean {
        return if (view.visibility == View.VISIBLE) true else false
    }

    override fun onBackPressed() {
        moveBackAction()
    }

    /**
     * A visible tool strip means no panel is open, so back asks to discard the edits; otherwise
     * back closes every panel and the keyboard and leaves the activity open.
     */
    private fun moveBackAction() {
        if (getVisibility(binding.lyEditTools)) {
            disCardChanges()
        } else {
            binding.lyEditTools.visibility = View.VISIBLE
            binding.done.visibility = View.VISIBLE
            binding.rvWatermarkFont.visibility = View.GONE
            binding.rlWatermarkColor.visibility = View.GONE
            binding.rlWatermarOpacity.visibility = View.GONE
            binding.rlWatermark.visibility = View.GONE
            binding.rvFont.visibility = View.GONE
            binding. rlTxtColor.visibility = View.GONE
            binding.lyAlignment.visibility = View.GONE
            binding.rlSignature.visibility = View.GONE
            Utils.slideDownAnimation(this, binding.lyText)
            Utils.slideDownAnimation(this, binding.lyColorFilter)
            Utils.slideDownAnimation(this, binding.lyOpacity)

            binding.root.requestFocus()
            val inputMethodManager = this
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    /**
     * Discard finishes the activity without saving; cancel only closes the dialog.
     */
    private fun disCardChanges() {
        val dialog = Dialog(this)
        dialog.setContentView(com.dorlavia.camscanner.R.layout.discard_layout)
        dialog.setCancelable(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val discard = dialog.findViewById<TextView>(R.id.discard)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)

        discard.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        cancel.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    // Picture Button Logic
    private val launcher = registerImagePicker { images ->
        if (images.isNotEmpty()) {
            for (image in images) {
                Log.d("SingleEditActivity", "fromGallery: " + image.uri.path)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Glide.with(applicationContext)
                        .asDrawable()
                        .load(image.uri)
                        .into(SingleEditActivityAddPictureStickerFromQ(this@SingleEditActivity))
                } else {
                    Glide.with(applicationContext)
                        .asDrawable()
                        .load(image.uri)
                        .into(SingleEditActivityAddPictureStickerBeforeQ(this@SingleEditActivity))
                }
            }
        }
    }

    companion object {
        /**
         * Statics shared with other screens; they outlive this activity within the process, which
         * is how a page bitmap or mode set elsewhere reaches onCreate.
         */
        var mBitmap: Bitmap? = null
        var originalBitmap: Bitmap? = null
        /**
         * Only the values "Single", "Batch" and "Book" select shadow removal on open; any other
         * value shows the raw image.
         */
        var selectedOption: String = "Single" // Single, Batch, Book
    }
}
