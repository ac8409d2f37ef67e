/*
 * Runs the document camera screen, where a row of scan-mode tabs (single, batch, book, ID card,
 * business card, passport, license) decides what a capture or a gallery pick does. Each camera
 * shot is saved as a JPEG, decoded, scaled toward half size, rotated upright, cropped through the
 * batchImage view and then routed by the selected tab index to a crop screen, an ID-card preview,
 * a batch list or a book-page job. Gallery picks arrive through several pickers; separate
 * coroutine blocks load them, and the same tab index then routes them. Images pass to the next
 * screen through static fields (Constant.bitmapList, SingleSmartCropActivity.mBitmap,
 * IDCardPreviewActivity.idCardImgList, FromScanBatchModeActivity fields), so every branch fills
 * those before it starts the next activity and finishes this one. The counters captured, idCard
 * and license decide when a one- or two-sided card is complete.
 */
package com.dorlavia.camscanner.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider

import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.activities.batchMode.FromScanBatchModeActivity
import com.dorlavia.camscanner.databinding.ActivityScanBinding
import com.dorlavia.camscanner.loading.KProgressHUD
import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.GlideLoader
import com.dorlavia.camscanner.utils.Utils
import com.dorlavia.camscanner.viewModels.ScanViewModel
import com.google.android.material.tabs.TabLayout
import com.lcw.library.imagepicker.ImagePicker
import com.lcw.library.imagepicker.manager.SelectionManager
import com.namangarg.androiddocumentscannerandfilter.DocumentFilter
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.pixplicity.easyprefs.library.Prefs

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

/**
 * One activity handles all the clicks through View.OnClickListener. Most of its state is plain
 * public fields that the camera listener, the tab listener and the gallery loaders all read and
 * write, so a change to one field's meaning affects every route below.
 */
class ScanActivity : AppCompatLocaleActivity(), View.OnClickListener{
    /**
     * Layout binding assigned in onCreate. Every view lookup goes through it, so no method may
     * touch views before onCreate has run.
     */
    lateinit var binding: ActivityScanBinding
    /**
     * EasyImage built in onCreate with multiple selection on and copying to the public gallery
     * off. onActivityResult passes results to it after the ImagePicker branch.
     */
    lateinit var easyImage: EasyImage
    /**
     * The same view as binding.cameraView, assigned in initViews. It is opened in onResume, closed
     * in onPause and destroyed in onDestroy.
     */
    lateinit var cameraView: CameraView
    /**
     * Latest full image. onPictureTaken sets it to the scaled, rotated camera shot, and every
     * route that hands a single image to SingleSmartCropActivity or FromScanBatchModeActivity
     * reads it.
     */
    var bitmap: Bitmap? = null
    /**
     * Output of binding.batchImage.crop() for the current bitmap. Batch-mode routes store it next
     * to the original.
     */
    var bitCropped: Bitmap? = null
    /**
     * Value of the "pos" extra. In batch mode it is an index into Constant.bitmapList; when the
     * screen is opened from tools or home it is the tab to preselect.
     */
    var position = 0
    /**
     * Number of card sides wanted on the ID card tab: 1 or 2, as set by card1 and card2. It is
     * both the gallery pick limit for that tab and the count at which a capture finishes the card.
     */
    var idCard = 1
    lateinit var scanViewModel: ScanViewModel
    /**
     * Progress dialog created in onCreate. It is shown before a capture or a load and dismissed
     * when routing finishes or fails.
     */
    var loadingDilog: KProgressHUD? = null
    /**
     * Side count for the license tab, following the same rules as idCard.
     */
    var license = 1
    /**
     * Entry flags read from the intent extras in onCreate. They decide which tabs stay visible and
     * where a finished image goes.
     */
    var isFromGroup = false
    var isFromTools = false
    var isFromBatch = false
    var isFromHome = false
    /**
     * Camera shots taken since the screen opened or since the last discard. Each picture adds one;
     * on the card tabs, gallery loads overwrite it with the loaded count. Once it reaches 10,
     * further captures are refused.
     */
    var captured:Int = 0
    var documentFilter: DocumentFilter? = null
    /**
     * Index of the selected tab, kept in step by onTabSelected. Every capture and gallery result
     * branches on it: 0 single, 1 batch, 2 book, 3 ID card, 4 business card, 5 passport, 6
     * license.
     */
    var tabPosition = 0
    /**
     * Captures collected on this screen for the batch and card tabs, each stored as original,
     * cropped and 0f. moveToBatch copies the list into Constant.bitmapList.
     */
    var bitmapList: ArrayList<BatchImageModel> = ArrayList()
    /**
     * True while the grid is off. A tap on the grid button turns the 4x4 grid on when this is
     * true, then flips it to false.
     */
    var isGrid = true
    /**
     * Request code passed to ImagePicker.start and matched in onActivityResult. Both places must
     * use this same value, or picked images are ignored.
     */
    private val REQUEST_SELECT_IMAGES_CODE = 1
    /**
     * Paths handed to ImagePicker as the earlier selection. They are cleared before each launch
     * and replaced by the "selectItems" list on a successful result.
     */
    var mImagePaths: ArrayList<String> = ArrayList()
    /**
     * Picker launcher registered as a property initializer, so it exists from construction. A
     * non-empty result shows the loading dialog and calls fromGallery, which expects the dialog to
     * be showing already.
     */
    private val launcher: ImagePickerLauncher = registerImagePicker { images ->
        if (images.isNotEmpty()) {
            loadingDilog!!.show()
            fromGallery(images)
        }
    }

    /**
     * The order of steps matters here. The locale is applied before the layout is inflated,
     * initViews creates the tabs before any getTabAt call below, and the click and camera
     * listeners are attached before onResume opens the camera.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the stored language code, falling back to "en", and applies it to this activity
        // before any text is loaded.
        setLocale(
            Prefs.getString("app_language_code", "en"),
            this,
            javaClass,
            false
        )

        // Obtained through ViewModelProvider, so the instance is scoped to this activity.
        scanViewModel = ViewModelProvider(this).get(ScanViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan)
        mImagePaths.clear()
        bitmapList.clear()
        captured = 0

        // The root of the binding inflated just above becomes the content view.
        setContentView(binding.root)
        // Clears the picker library's shared selection. Any exception is only printed, so the
        // screen still opens.
        try {
            SelectionManager.getInstance().removeAll()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        loadingDilog = Constant.loadingDilog(this@ScanActivity)

        // Must run before the extras block, because it fills the tab layout and getTabAt returns
        // null for tabs that do not exist yet.
        initViews()
        val scanTabList = resources.getStringArray(R.array.scanTabList)
        if (intent.extras != null) {
            isFromBatch = intent.getBooleanExtra("batch", false)
            isFromGroup = intent.getBooleanExtra("isFromGroup", false)
            isFromTools = intent.getBooleanExtra("isFromTools", false)
            isFromHome = intent.getBooleanExtra("isFromHome", false)
            position = intent.getIntExtra("pos", 0)
            // Batch mode opens on one existing page: the image at index pos of Constant.bitmapList
            // becomes the crop screen's bitmap. An index outside that list throws here.
            if (isFromBatch) {
                SingleSmartCropActivity.mBitmap = Constant.bitmapList[position].bitmap
            }
            else if (isFromTools || isFromHome) {
                // Tab selection is posted 400 ms later. getTabAt gives null for a pos beyond the
                // tab count, and the ?. call then selects nothing.
                Handler(Looper.getMainLooper()).postDelayed({
                    val tab = binding.scanTabLayout.getTabAt(position)
                    tab?.select()
                }, 400)
            }
        }
        easyImage = EasyImage.Builder(this)
            .setCopyImagesToPublicGalleryFolder(false)
            .allowMultiple(true)
            .build()
        // Created once per screen and kept in a field.
        documentFilter = DocumentFilter()

        initClickListeners()
        cameraView.setLifecycleOwner(this)
        // Must follow the camera lifecycle setup so the picture listener is in place before any
        // takePicture call.
        initCameraStuff()

        // Batch mode hides every tab and leaves only tab 0 (single) visible and selected, so one
        // capture returns a single image to the caller.
        if (isFromBatch) {
            val inputTypeLength = scanTabList.size
            for (i in 0 until inputTypeLength) {
                (binding.scanTabLayout.getTabAt(i)?.view as LinearLayout).visibility = View.GONE
            }
            (binding.scanTabLayout.getTabAt(0)?.view as LinearLayout).visibility = View.VISIBLE
            binding.scanTabLayout.getTabAt(0)!!.select()
        } else if (isFromGroup) {
            // Group mode hides every tab except tab 1 (batch) and selects that tab 300 ms later.
            Log.i(TAG, "onCreate: isFromGroup")
            val inputTypeLength = scanTabList.size
            for (i in 0 until inputTypeLength) {
                (binding.scanTabLayout.getTabAt(i)?.view as LinearLayout).visibility = View.GONE
            }
            Log.d(TAG, "onCreate: " + Constant.current_group)
            (binding.scanTabLayout.getTabAt(1)?.view as LinearLayout).visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                val tab = binding.scanTabLayout.getTabAt(1)
                tab!!.select()
            }, 300)
        }
    }

    /**
     * Routes every tappable control to onClick, which tells them apart by identity. A control left
     * out here never reaches its branch.
     */
    private fun initClickListeners() {
        binding.apply {
            homeBtn.setOnClickListener(this@ScanActivity)
            torchOff.setOnClickListener(this@ScanActivity)
            onTouch.setOnClickListener(this@ScanActivity)
            autoTorch.setOnClickListener(this@ScanActivity)
            grid.setOnClickListener(this@ScanActivity)
            captureImg.setOnClickListener(this@ScanActivity)
            batchThumbnail.setOnClickListener(this@ScanActivity)
            scanIdCard.makeIt.setOnClickListener(this@ScanActivity)
            scanBusi.makeIt.setOnClickListener(this@ScanActivity)
            scPassport.makeIt.setOnClickListener(this@ScanActivity)
            scanLicense.makeIt.setOnClickListener(this@ScanActivity)
            scanIdCard.card1.setOnClickListener(this@ScanActivity)
            scanLicense.card1.setOnClickListener(this@ScanActivity)
            scanIdCard.card2.setOnClickListener(this@ScanActivity)
            scanLicense.card2.setOnClickListener(this@ScanActivity)
            galleryLinear.setOnClickListener(this@ScanActivity)
            cameraDiscard.setOnClickListener(this@ScanActivity)
        }
    }

    /**
     * Installs the only camera listener in this class. Each takePicture call from onClick ends in
     * onPictureTaken below.
     */
    private fun initCameraStuff() {
        cameraView.addCameraListener(object : CameraListener() {
            // Runs once per shot. After saving and preparing the image it branches on tabPosition:
            // single-image tabs finish this activity, while batch, book and the first side of a
            // two-sided card keep the camera open for more shots.
            override fun onPictureTaken(result: PictureResult) {
                // Swapping the gallery button for the discard button also makes the back key ask
                // for confirmation, because onBackPressed checks whether the discard button is
                // visible.
                binding.galleryLinear.visibility = View.GONE
                binding.cameraDiscard.visibility = View.VISIBLE
                Log.d(TAG, "onPictureTaken: ")

                // The JPEG bytes go to a file named by the current time in milliseconds inside the
                // app's external pictures folder. The file must be written first, because the
                // rotation below is read from this saved path.
                val picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val pictureName = "${System.currentTimeMillis()}.jpg"
                val pictureFile = File(picturesDir, pictureName)
                try {
                    FileOutputStream(pictureFile).use { it.write(result.data) }
                    // Decodes the same JPEG bytes in memory rather than reading the file back.
                    val rawBitmap = BitmapFactory.decodeByteArray(
                        result.data,
                        0,
                        result.data.size
                    )
                    // Asks for half of each dimension; for example, a 4000x3000 shot is passed
                    // with a 2000x1500 target.
                    val finalBitmap =
                        Utils.scalePreserveRatio(rawBitmap, (rawBitmap.width) / 2, (rawBitmap.height) / 2)
                    // Angle taken from the saved file's orientation. The matrix rotates by it and
                    // createBitmap with filtering produces the upright bitmap; at 90 degrees a
                    // 2000x1500 image comes out 1500x2000.
                    val degree = Utils.getCameraPhotoOrientation(pictureFile.path).toFloat()
                    val matrix = Matrix()
                    matrix.postRotate(degree)
                    this@ScanActivity.bitmap = Bitmap.createBitmap(
                        finalBitmap!!,
                        0,
                        0,
                        finalBitmap.width,
                        finalBitmap.height,
                        matrix,
                        true
                    )
                    // A failure to load the view is only printed, and crop() below still runs on
                    // whatever the view holds.
                    try {
                        binding.batchImage.setImageToCrop(bitmap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Kept beside the full bitmap; the batch and card tabs store both in
                    // bitmapList.
                    bitCropped = binding.batchImage.crop()
                    // Counted before the tab branches so the card tabs can compare it with the
                    // number of sides wanted.
                    captured++
                    val inputTypeArray = resources.getStringArray(R.array.scanTabList)


                    // Each branch records its mode name in SingleEditActivity.selectedOption. Most
                    // branches also store the tab title in Constant.inputType before routing.
                    when (tabPosition) {
                        0 -> {
                            SingleEditActivity.selectedOption = "Single"
                            // Opened for batch mode: the original and cropped images are left in
                            // FromScanBatchModeActivity's static fields, and RESULT_OK returns
                            // control to the caller instead of starting a new screen.
                            if (isFromBatch) {
                                val inputTypeLength = inputTypeArray.size
                                for (i in 0 until inputTypeLength) {
                                    (binding.scanTabLayout.getTabAt(i)?.view as LinearLayout).visibility =
                                        View.GONE
                                }
                                (binding.scanTabLayout.getTabAt(0)?.view as LinearLayout).visibility =
                                    View.VISIBLE
                                FromScanBatchModeActivity.originalBitmap = bitmap

                                binding.scanTabLayout.getTabAt(0)!!.select()
                                FromScanBatchModeActivity.bitmap = bitCropped
                                setResult(RESULT_OK)
                                loadingDilog!!.dismiss()
                                finish()
                            } else {
                                // Normal single scan: the tab title becomes the input type, the
                                // bitmap goes to SingleSmartCropActivity, and isFromSingle is set
                                // for onResume to clear.
                                Constant.inputType = inputTypeArray[tabPosition]
                                loadingDilog!!.dismiss()
                                bitmapList.clear()
                                SingleSmartCropActivity.mBitmap = bitmap
                                Constant.isFromSingle = true
                                startActivity(
                                    Intent(
                                        this@ScanActivity,
                                        SingleSmartCropActivity::class.java
                                    )
                                )
                                finish()
                            }
                        }

                        // The batch tab stays open. Each shot is appended to bitmapList and the
                        // counter shows the list size, for example 3 after three shots. The
                        // thumbnail row opens the batch screen through moveToBatch.
                        1 -> {
                            SingleEditActivity.selectedOption = "Batch"
                            // In group mode Constant.inputType is left as it was.
                            if (!isFromGroup) {
                                Constant.inputType = inputTypeArray[tabPosition]
                            }
                            val inputTypeLength = inputTypeArray.size
                            // Hiding the other tabs locks the session to batch once the first shot
                            // is taken; the discard dialog shows them again.
                            for (i in 0 until inputTypeLength) {
                                (binding.scanTabLayout.getTabAt(i)?.view as LinearLayout).visibility =
                                    View.GONE
                            }
                            (binding.scanTabLayout.getTabAt(1)?.view as LinearLayout).visibility =
                                View.VISIBLE
                            binding.scanTabLayout.getTabAt(1)!!.select()
                            bitmapList.add(
                                BatchImageModel(
                                    bitmap!!,
                                    bitCropped!!,
                                    0f
                                )
                            )
                            binding.txtBatch.text = bitmapList.size.toString()
                            loadingDilog!!.dismiss()
                            binding.batchThumbnailLinear.visibility = View.VISIBLE
                        }

                        // Book tab: the page work runs in a separate IO coroutine with this
                        // activity passed to it. The dialog is dismissed right after the launch,
                        // without waiting for that work.
                        2 -> {
                            SingleEditActivity.selectedOption = "Book"
                            Constant.inputType = inputTypeArray[tabPosition]

                            val inputTypeLength = inputTypeArray.size
                            for (i in 0 until inputTypeLength) {
                                (binding.scanTabLayout.getTabAt(i)?.view as LinearLayout).visibility =
                                    View.GONE
                            }
                            (binding.scanTabLayout.getTabAt(2)?.view as LinearLayout).visibility =
                                View.VISIBLE
                            binding.scanTabLayout.getTabAt(2)!!.select()

                            // Book
                            CoroutineScope(Dispatchers.IO).launch(
                                block = ScanActivityOnPictureTakenSplitBookPages(this@ScanActivity)
                            )

                            // The thumbnail row appears at once, before the book coroutine has
                            // finished.
                            loadingDilog!!.dismiss()
                            binding.batchThumbnailLinear.visibility = View.VISIBLE
                        }


                        // ID card tab: every shot is appended first. With idCard 2, the first shot
                        // leaves captured at 1, so the screen stays open with the back-side label
                        // shown; the second shot makes captured 2, equal to idCard, and both
                        // images go to IDCardPreviewActivity.idCardImgList. With idCard 1, the
                        // first shot goes straight to the crop screen.
                        3 -> {
                            SingleEditActivity.selectedOption = "IdCard"
                            Constant.inputType = inputTypeArray[tabPosition]
                            bitmapList.add(
                                BatchImageModel(
                                    bitmap!!,
                                    bitCropped!!,
                                    0f
                                )
                            )
                            if (idCard == 2) {
                                binding.cardSide.text = getString(R.string.back_side)
                                binding.batchThumbnailLinear.visibility = View.VISIBLE
                                // The thumbnail shows its count but cannot be tapped, so a
                                // half-finished card is not sent to the batch screen.
                                binding.batchThumbnail.isEnabled = false
                                binding.txtBatch.text = bitmapList.size.toString()
                                binding.cardSide.visibility = View.VISIBLE
                            }
                            val inputTypeLength = inputTypeArray.size
                            for (i in 0 until inputTypeLength) {
                                (binding.scanTabLayout.getTabAt(i)?.view as LinearLayout).visibility =
                                    View.GONE
                            }
                            (binding.scanTabLayout.getTabAt(3)?.view as LinearLayout).visibility =
                                View.VISIBLE
                            binding.scanTabLayout.getTabAt(3)!!.select()
                            // Compares the running count with the sides wanted. captured counts
                            // every shot since the last reset, not only shots on this tab.
                            if (captured == idCard) {
                                if (idCard == 1) {
                                    bitmapList.clear()
                                    SingleSmartCropActivity.mBitmap = bitmap
                                    Constant.isFromSingle = true
                                    loadingDilog!!.dismiss()
                                    startActivity(
                                        Intent(
                                            this@ScanActivity,
                                            SingleSmartCropActivity::class.java
                                        )
                                    )
                                    finish()
                                } else if (idCard == 2) {
                                    // The whole local list is appended, so the preview receives
                                    // both sides in the order they were taken, front first.
                                    IDCardPreviewActivity.idCardImgList.addAll(
                                        bitmapList
                                    )
                                    loadingDilog!!.dismiss()
                                    startActivity(Intent(this@ScanActivity, IDCardPreviewActivity::class.java))
                                    finish()
                                }
                            }
                            // Reached whether or not the card is complete, so the dialog does not
                            // stay up after a partial card.
                            loadingDilog!!.dismiss()
                        }

                        // Business card: one shot goes straight to SingleSmartCropActivity and
                        // this screen finishes.
                        4 -> {
                            SingleEditActivity.selectedOption = "BusinessCard"
                            Constant.inputType = inputTypeArray[tabPosition]
                            bitmapList.clear()
                            SingleSmartCropActivity.mBitmap = bitmap
                            Constant.isFromSingle = true
                            loadingDilog!!.dismiss()
                            startActivity(
                                Intent(
                                    this@ScanActivity,
                                    SingleSmartCropActivity::class.java
                                )
                            )
                            finish()
                        }

                        // Passport: same single-shot route as the business card.
                        5 -> {
                            SingleEditActivity.selectedOption = "Passport"
                            Constant.inputType = inputTypeArray[tabPosition]

                            bitmapList.clear()
                            SingleSmartCropActivity.mBitmap = bitmap
                            Constant.isFromSingle = true
                            loadingDilog!!.dismiss()
                            startActivity(
                                Intent(
                                    this@ScanActivity,
                                    SingleSmartCropActivity::class.java
                                )
                            )
                            finish()
                        }

                        // The license tab follows the ID card rules, with license in place of
                        // idCard and the same IDCardPreviewActivity list for two sides.
                        6 -> {
                            SingleEditActivity.selectedOption = "License"
                            Constant.inputType = inputTypeArray[tabPosition]
                            bitmapList.add(
                                BatchImageModel(
                                    bitmap!!,
                                    bitCropped!!,
                                    0f
                                )
                            )
                            if (license == 2) {
                                binding.cardSide.visibility = View.VISIBLE
                                binding.cardSide.text = getString(R.string.back_side)
                                binding.batchThumbnailLinear.visibility = View.VISIBLE
                                binding.batchThumbnail.isEnabled = false
                                binding.txtBatch.text = bitmapList.size.toString()
                            }

                            val inputTypeLength = inputTypeArray.size
                            for (i in 0 until inputTypeLength) {
                                (binding.scanTabLayout.getTabAt(i)?.view as LinearLayout).visibility =
                                    View.GONE
                            }
                            (binding.scanTabLayout.getTabAt(6)?.view as LinearLayout).visibility =
                                View.VISIBLE
                            binding.scanTabLayout.getTabAt(6)!!.select()
                            // With license 2, the first shot leaves captured at 1 and the screen
                            // waits for the back side; the second shot hands both images to the
                            // preview.
                            if (captured == license) {
                                if (license == 1) {
                                    bitmapList.clear()
                                    loadingDilog!!.dismiss()
                                    SingleSmartCropActivity.mBitmap = bitmap
                                    Constant.isFromSingle = true
                                    startActivity(
                                        Intent(
                                            this@ScanActivity,
                                            SingleSmartCropActivity::class.java
                                        )
                                    )
                                    finish()
                                } else if (license == 2) {
                                    IDCardPreviewActivity.idCardImgList.addAll(
                                        bitmapList
                                    )
                                    loadingDilog!!.dismiss()
                                    startActivity(Intent(this@ScanActivity, IDCardPreviewActivity::class.java))
                                    finish()
                                }
                            }
                            loadingDilog!!.dismiss()

                        }
                    }
                } catch (e: Exception) {
                    // Any failure while saving, decoding or routing lands here: the dialog is
                    // dismissed, the capture button turns green, and the screen stays open.
                    e.printStackTrace()
                    loadingDilog!!.dismiss()
                    binding.captureImg.setImageDrawable(ColorDrawable(Color.GREEN))
                }
            }
        })
    }

    /**
     * Builds one tab per entry of scanTabList and installs the listener that keeps tabPosition,
     * the on-screen frame and the card overlays in step with the selected tab.
     */
    private fun initViews() {
        val scanTabList = resources.getStringArray(R.array.scanTabList)
        // Assigned before anything else in the file uses cameraView; onCreate calls this before
        // setLifecycleOwner.
        cameraView = binding.cameraView

        for (tabTxt in scanTabList) {
            binding.scanTabLayout.addTab(binding.scanTabLayout.newTab().setText(tabTxt))
        }

        binding.scanTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // getting tabPosition when tab selected
                tabPosition = tab.position
                // Also publishes the tab title as Constant.current_tag, using the same index.
                Constant.current_tag = scanTabList[tab.position]
                // Card tabs (3 to 6) show their option overlay and disable the capture and gallery
                // buttons. Those buttons stay disabled until the overlay's makeIt button, handled
                // in onClick, enables them again. Book, single and batch tabs enable both buttons
                // at once.
                when (tabPosition) {
                    //Booktab
                    2 -> {
                        binding.frame.visibility = View.VISIBLE
                        binding.smallScanFrame.visibility = View.GONE
                        binding.frame.setImageResource(R.drawable.book_frame)
                        binding.scanIdCard.scanIdCard.visibility = View.GONE
                        binding.scanBusi.scanBusi.visibility = View.GONE
                        binding.scPassport.scPassport.visibility = View.GONE
                        binding.scanLicense.scanLicense.visibility = View.GONE
                        binding.captureImg.isEnabled = true
                        binding.galleryLinear.isEnabled = true
                        binding.cardSide.visibility = View.GONE
                    }
                    //IdCardTab...
                    3 -> {
                        binding.frame.visibility = View.GONE
                        binding.smallScanFrame.visibility = View.VISIBLE
                        binding.cardSide.visibility = View.VISIBLE
                        binding.scanIdCard.scanIdCard.visibility = View.VISIBLE
                        binding.scanBusi.scanBusi.visibility = View.GONE
                        binding.scPassport.scPassport.visibility = View.GONE
                        binding.scanLicense.scanLicense.visibility = View.GONE
                        binding.captureImg.isEnabled = false
                        binding.galleryLinear.isEnabled = false
                    }
                    //Passport
                    5 -> {
                        binding.frame.visibility = View.VISIBLE
                        binding.smallScanFrame.visibility = View.GONE
                        // The passport tab uses the large book_frame outline rather than the small
                        // frame used by the other card tabs.
                        binding.frame.setImageResource(R.drawable.book_frame)
                        binding.scanIdCard.scanIdCard.visibility = View.GONE
                        binding.scanBusi.scanBusi.visibility = View.GONE
                        binding.scPassport.scPassport.visibility = View.VISIBLE
                        binding.scanLicense.scanLicense.visibility = View.GONE
                        binding.captureImg.isEnabled = false
                        binding.galleryLinear.isEnabled = false
                        binding.cardSide.visibility = View.GONE
                    }
                    //ScanLicense
                    6 -> {
                        binding.frame.visibility = View.GONE
                        binding.smallScanFrame.visibility = View.VISIBLE
                        binding.scanIdCard.scanIdCard.visibility = View.GONE
                        binding.scanBusi.scanBusi.visibility = View.GONE
                        binding.scPassport.scPassport.visibility = View.GONE
                        binding.scanLicense.scanLicense.visibility = View.VISIBLE
                        binding.cardSide.visibility = View.VISIBLE
                        binding.captureImg.isEnabled = false
                        binding.galleryLinear.isEnabled = false
                    }
                    //Businesscard...
                    4 -> {
                        binding.frame.visibility = View.GONE
                        binding.smallScanFrame.visibility = View.VISIBLE
                        binding.scanIdCard.scanIdCard.visibility = View.GONE
                        binding.scanBusi.scanBusi.visibility = View.VISIBLE
                        binding.scPassport.scPassport.visibility = View.GONE
                        binding.scanLicense.scanLicense.visibility = View.GONE
                        binding.captureImg.isEnabled = false
                        binding.galleryLinear.isEnabled = false
                        binding.cardSide.visibility = View.GONE
                    }
                    //Single and Batch Tab...
                    else -> {
                        // Tabs 0 and 1 share the simple_scan frame and hide every card overlay.
                        binding.frame.visibility = View.VISIBLE
                        binding.smallScanFrame.visibility = View.GONE
                        binding.frame.setImageResource(R.drawable.simple_scan)
                        binding.captureImg.isEnabled = true
                        binding.galleryLinear.isEnabled = true
                        binding.scanIdCard.scanIdCard.visibility = View.GONE
                        binding.scanBusi.scanBusi.visibility = View.GONE
                        binding.scPassport.scPassport.visibility = View.GONE
                        binding.scanLicense.scanLicense.visibility = View.GONE
                        binding.cardSide.visibility = View.GONE
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * The discard button is visible only after a camera shot, so pressing back with captures
     * pending asks before losing them. Group mode, and screens with nothing captured, just close.
     */
    override fun onBackPressed() {
        if (binding.cameraDiscard.visibility == View.VISIBLE && !isFromGroup) {
            disCardChanges()
        }
        else {
            finish()
        }
    }

    /**
     * Confirmation dialog that back presses cannot dismiss. Discard resets the session; Cancel
     * only closes the dialog.
     */
    private fun disCardChanges() {
        val dialog = Dialog(this@ScanActivity)
        dialog.setContentView(R.layout.discard_layout)
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background lets the layout's own shape show, and the width fills
        // the screen.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val discard = dialog.findViewById<TextView>(R.id.discard)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)
        // Clears every shared list this screen fills, resets the capture count and card label,
        // restores the gallery button and all tabs, and returns to tab 0.
        discard.setOnClickListener {
            Constant.bitmapList.clear()
            bitmapList.clear()
            binding.batchThumbnailLinear.visibility = View.GONE
            binding.galleryLinear.visibility = View.VISIBLE
            binding.cameraDiscard.visibility = View.GONE
            IDCardPreviewActivity.idCardImgList.clear()
            binding.cardSide.text = getString(R.string.front_side)
            binding.cardSide.visibility = View.GONE
            captured = 0

            val inputTypeArray = resources.getStringArray(R.array.scanTabList)
            val inputTypeLength = inputTypeArray.size
            for (i in 0 until inputTypeLength) {
                (binding.scanTabLayout.getTabAt(i)?.view as LinearLayout).visibility = View.VISIBLE
            }
            // Selecting tab 0 runs onTabSelected, which resets the frame and the button states.
            binding.scanTabLayout.getTabAt(0)!!.select()

            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Cuts src into a top half and a bottom half, each one column narrower than the source. For
     * example, a 1000x800 source gives two 999x400 bitmaps starting at rows 0 and 400.
     */
    fun splitBitmap(src: Bitmap) = arrayOf(
        Bitmap.createBitmap(src, 0, 0, src.width - 1, src.height / 2),
        Bitmap.createBitmap(src, 0, src.height / 2, src.width - 1, src.height / 2)
    )

    /**
     * Tells controls apart by identity and runs at most one branch per tap.
     */
    override fun onClick(v: View?) {
        // Behaves like the back key, so a pending capture opens the discard dialog.
        if (v == binding.cameraDiscard) {
            onBackPressed()
        }

        else if (v == binding.homeBtn) {
            finish()
        }
        // Camera Flash Light Off Mode
        else if (v == binding.torchOff) {
            // Only the tapped flash mode's icon gets its selected image; the other two icons are
            // reset.
            cameraView.setFlash(Flash.OFF)
            binding.torchOff.setImageResource(R.drawable.off_selected)
            binding.onTouch.setImageResource(R.drawable.on_unselected)
            binding.autoTorch.setImageResource(R.drawable.auto_unselected)
        }
        // Camera Flash Light On Mode
        else if (v == binding.onTouch) {
            cameraView.setFlash(Flash.ON)
            binding.torchOff.setImageResource(R.drawable.off_unselected)
            binding.onTouch.setImageResource(R.drawable.on_selected)
            binding.autoTorch.setImageResource(R.drawable.auto_unselected)
        }
        // Camera Flash Light Auto Mode
        else if (v == binding.autoTorch) {
            cameraView.setFlash(Flash.AUTO)
            binding.torchOff.setImageResource(R.drawable.off_unselected)
            binding.onTouch.setImageResource(R.drawable.on_unselected)
            binding.autoTorch.setImageResource(R.drawable.auto_selected)
        }
        // Camera Grid Enable/Disable
        else if (v == binding.grid) {
            // isGrid being true means the grid is off now, so this branch turns the 4x4 grid on.
            if (isGrid) {
                isGrid = false
                cameraView.setGrid(Grid.DRAW_4X4)
                binding.grid.setImageResource(R.drawable.grid_selected)
            } else {
                cameraView.setGrid(Grid.OFF)
                isGrid = true
                binding.grid.setImageResource(R.drawable.grid_unselected)
            }
        }
        // Capture Button
        else if (v == binding.captureImg) {
            Utils.preventDoubleTap(binding.captureImg)
            // Blocks a new shot once ten have been taken or ten are listed. For example, an
            // eleventh tap on the batch tab shows the limit toast instead of taking a picture.
            if (!(captured >= 10 || bitmapList.size >= 10)) {
                loadingDilog!!.show()
                // The side label is hidden while the shot is processed; onPictureTaken shows it
                // again when a second side is still wanted.
                binding.cardSide.visibility = View.GONE
                // Asynchronous: the result arrives in the camera listener's onPictureTaken, which
                // dismisses the dialog shown above.
                cameraView.takePicture()

            } else {
                Toast.makeText(
                    this@ScanActivity,
                    getString(R.string.pic_limit_exceed),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        // Batch Mode Thumbnail IdCard Layout..
        else if (v == binding.batchThumbnail) {
            moveToBatch()
        }
        // Scan IdCard Single side Selection
        else if (v == binding.scanIdCard.card1) {
            binding.scanIdCard.singleBg.setBackgroundResource(R.drawable.rounded_bg)
            // Padding values passed to setPadding are in pixels.
            binding.scanIdCard.singleBg.setPadding(7, 7, 7, 7)
            // Single-sided ID card: one shot or one gallery image completes the card.
            idCard = 1
            binding.scanIdCard.single.setImageResource(R.drawable.singleside)
            binding.scanIdCard.singleText.setTextColor(
                ContextCompat.getColor(
                    this@ScanActivity,
                    R.color.selected_text
                )
            )
            binding.scanIdCard.doubleText.setTextColor(
                ContextCompat.getColor(
                    this@ScanActivity,
                    R.color.white
                )
            )
            binding.scanIdCard.doubleBg.setBackgroundResource(R.drawable.rounded_bg_unselected)
            binding.scanIdCard.doubl.setImageResource(R.drawable.doubleside_unselected)
        }
        // Scan Licence Single Page Selection
        else if (v == binding.scanLicense.card1) {
            binding.scanLicense.singleBg.setBackgroundResource(R.drawable.rounded_bg)
            binding.scanLicense.singleBg.setPadding(7, 7, 7, 7)
            // Single-sided license: one shot or one gallery image completes it.
            license = 1
            binding.scanLicense.single.setImageResource(R.drawable.singleside)
            binding.scanLicense.doubleBg.setBackgroundResource(R.drawable.rounded_bg_unselected)
            binding.scanLicense.doubl.setImageResource(R.drawable.doubleside_unselected)
        }
        else if (v == binding.scanIdCard.card2) {
            // Two-sided ID card: two shots, or two gallery images picked together, complete it.
            idCard = 2
            binding.scanIdCard.singleBg.setBackgroundResource(R.drawable.rounded_bg_unselected)
            binding.scanIdCard.single.setImageResource(R.drawable.single_unselected)
            binding.scanIdCard.singleText.setTextColor(
                ContextCompat.getColor(
                    this@ScanActivity,
                    R.color.white
                )
            )
            binding.scanIdCard.doubleText.setTextColor(
                ContextCompat.getColor(
                    this@ScanActivity,
                    R.color.selected_text
                )
            )
            binding.scanIdCard.doubleBg.setBackgroundResource(R.drawable.doublebg)
            binding.scanIdCard.doubleBg.setPadding(7, 7, 7, 7)
            binding.scanIdCard.doubl.setImageResource(R.drawable.double_selected)
        } else if (v == binding.scanLicense.card2) {
            // Two-sided license, counted the same way as the two-sided ID card.
            license = 2
            binding.scanLicense.singleBg.setBackgroundResource(R.drawable.rounded_bg_unselected)
            binding.scanLicense.single.setImageResource(R.drawable.single_unselected)
            binding.scanLicense.doubleBg.setBackgroundResource(R.drawable.doublebg)
            binding.scanLicense.doubleBg.setPadding(7, 7, 7, 7)
            binding.scanLicense.doubl.setImageResource(R.drawable.double_selected)
        } else if (v == binding.scanIdCard.makeIt) {
            // makeIt closes a card tab's option overlay and unlocks the capture and gallery
            // buttons that onTabSelected disabled.
            binding.captureImg.isEnabled = true
            binding.galleryLinear.isEnabled = true
            binding.scanIdCard.scanIdCard.visibility = View.GONE
        } else if (v == binding.scanBusi.makeIt) {
            binding.captureImg.isEnabled = true
            binding.galleryLinear.isEnabled = true
            binding.scanBusi.scanBusi.visibility = View.GONE
        } else if (v == binding.scPassport.makeIt) {
            binding.captureImg.isEnabled = true
            binding.galleryLinear.isEnabled = true
            binding.scPassport.scPassport.visibility = View.GONE
        } else if (v == binding.scanLicense.makeIt) {
            binding.captureImg.isEnabled = true
            binding.galleryLinear.isEnabled = true
            binding.scanLicense.scanLicense.visibility = View.GONE
        } else if (v == binding.galleryLinear) {

            // The pick limit follows the tab: 10 for batch, 5 for book, the idCard or license side
            // count for the card tabs, and 1 otherwise. Results return to onActivityResult under
            // REQUEST_SELECT_IMAGES_CODE.
            when (tabPosition) {
                1 -> {
                    mImagePaths.clear()
                    ImagePicker.getInstance()
                        .setTitle(getString(R.string.gallery))//设置标题
                        .showCamera(false)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(10)//设置最大选择图片数目
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setImagePaths(mImagePaths)//保存上一次选择图片的状态，如果不需要可以忽略
                        .setImageLoader(GlideLoader())//设置自定义图片加载器
                        .start(this@ScanActivity, REQUEST_SELECT_IMAGES_CODE)//REQEST_SELECT_IMAGES_CODE为Intent调用的请求标志符

                }

                2 -> {
                    mImagePaths.clear()
                    ImagePicker.getInstance()
                        .setTitle(getString(R.string.gallery))//设置标题
                        .showCamera(false)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(5)//设置最大选择图片数目
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setImagePaths(mImagePaths)//保存上一次选择图片的状态，如果不需要可以忽略
                        .setImageLoader(GlideLoader())//设置自定义图片加载器
                        .start(this@ScanActivity, REQUEST_SELECT_IMAGES_CODE)//REQEST_SELECT_IMAGES_CODE为Intent调用的请求标志符
                }

                3 -> {
                    mImagePaths.clear()
                    ImagePicker.getInstance()
                        .setTitle(getString(R.string.gallery))//设置标题
                        .showCamera(false)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(idCard)//设置最大选择图片数目
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setImagePaths(mImagePaths)//保存上一次选择图片的状态，如果不需要可以忽略
                        .setImageLoader(GlideLoader())//设置自定义图片加载器
                        .start(this@ScanActivity, REQUEST_SELECT_IMAGES_CODE)//REQEST_SELECT_IMAGES_CODE为Intent调用的请求标志符
                }

                6 -> {
                    mImagePaths.clear()
                    ImagePicker.getInstance()
                        .setTitle(getString(R.string.gallery))//设置标题
                        .showCamera(false)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(license)//设置最大选择图片数目
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setImagePaths(mImagePaths)//保存上一次选择图片的状态，如果不需要可以忽略
                        .setImageLoader(GlideLoader())//设置自定义图片加载器
                        .start(this@ScanActivity, REQUEST_SELECT_IMAGES_CODE)//REQEST_SELECT_IMAGES_CODE为Intent调用的请求标志符
                }


                else -> {
                    mImagePaths.clear()
                    ImagePicker.getInstance()
                        .setTitle(getString(R.string.gallery))//设置标题
                        .showCamera(false)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(1)//设置最大选择图片数目
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setImagePaths(mImagePaths)//保存上一次选择图片的状态，如果不需要可以忽略
                        .setImageLoader(GlideLoader())//设置自定义图片加载器
                        .start(this@ScanActivity, REQUEST_SELECT_IMAGES_CODE)//REQEST_SELECT_IMAGES_CODE为Intent调用的请求标志符
                }
            }

        }
    }

    /**
     * Decodes a file path into a bitmap. A file that is not a readable image gives null, and any
     * exception is printed and also gives null.
     */
    fun getBitmapFromPath(filePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapFactory.decodeFile(File(filePath).absolutePath)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Loads picked URIs off the main thread and routes them by tab like the other gallery
     * handlers. Outside batch mode Constant.bitmapList is emptied first, so the card tabs count
     * only this pick.
     */
    private fun showMultiImage(uris: List<Uri>) {

        loadingDilog!!.show()
        if (!isFromBatch) {
            Constant.bitmapList.clear()
        }
        // An empty selection just closes the dialog and shows a toast.
        if (uris.isEmpty()) {
            loadingDilog!!.dismiss()
            Toast.makeText(this@ScanActivity, getString(R.string.no_pic_selected), Toast.LENGTH_SHORT)
                .show()
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                // async followed by await holds routing until the loader block has finished, so
                // the fields read below are read only after loading.
                val result = async(block = ScanActivityShowMultiImageLoadImages(uris, this@ScanActivity))
                result.await()
                val inputTypeArray = resources.getStringArray(R.array.scanTabList)
                when (tabPosition) {
                    // Same single-image rules as a camera shot on tab 0, including the batch-mode
                    // return through setResult.
                    0 -> {
                        if (isFromBatch) {
                            FromScanBatchModeActivity.originalBitmap = bitmap
                            FromScanBatchModeActivity.bitmap = bitCropped
                            setResult(RESULT_OK)
                            loadingDilog!!.dismiss()
                            finish()
                        } else {
                            Constant.inputType = inputTypeArray[tabPosition]
                            loadingDilog!!.dismiss()
                            bitmapList.clear()
                            SingleSmartCropActivity.mBitmap = bitmap
                            Constant.isFromSingle = true
                            startActivity(
                                Intent(
                                    this@ScanActivity,
                                    SingleSmartCropActivity::class.java
                                )
                            )
                            finish()
                        }
                    }

                    // Batch and book picks go straight to FromScanBatchModeActivity, with the
                    // input type kept unchanged in group mode.
                    1 -> {
                        if (!isFromGroup) {
                            Constant.inputType = inputTypeArray[tabPosition]
                        }
                        loadingDilog!!.dismiss()
                        startActivity(
                            Intent(
                                this@ScanActivity,
                                FromScanBatchModeActivity::class.java
                            )
                        )
                        finish()
                    }

                    2 -> {
                        if (!isFromGroup) {
                            Constant.inputType = inputTypeArray[tabPosition]

                        }
                        loadingDilog!!.dismiss()
                        startActivity(
                            Intent(
                                this@ScanActivity,
                                FromScanBatchModeActivity::class.java
                            )
                        )
                        finish()
                    }

                    // Card tabs compare the number of loaded images with the sides wanted. For
                    // example, idCard 2 with two images goes to IDCardPreviewActivity, while a
                    // single image clears both shared lists and runs the ask-again block.
                    3 -> {

                        loadingDilog!!.dismiss()
                        captured = Constant.bitmapList.size
                        Constant.inputType = inputTypeArray[tabPosition]
                        Log.d(TAG, "fromGallery: $captured     $idCard")
                        if (captured == idCard) {
                            if (idCard == 1) {
                                loadingDilog!!.dismiss()
                                bitmapList.clear()
                                SingleSmartCropActivity.mBitmap = bitmap
                                Constant.isFromSingle = true
                                startActivity(
                                    Intent(
                                        this@ScanActivity,
                                        SingleSmartCropActivity::class.java
                                    )
                                )
                                finish()
                            } else if (idCard == 2) {
                                IDCardPreviewActivity.idCardImgList.addAll(
                                    Constant.bitmapList
                                )
                                startActivity(Intent(this@ScanActivity, IDCardPreviewActivity::class.java))
                                finish()
                            }
                        } else {
                            IDCardPreviewActivity.idCardImgList.clear()
                            Constant.bitmapList.clear()

                            // withContext runs the block on the main dispatcher and suspends this
                            // coroutine until the block returns.
                            withContext(Dispatchers.Main, ScanActivityShowMultiImageAskForIdCardImages(this@ScanActivity))
                        }
                    }

                    4 -> {
                        Constant.inputType = inputTypeArray[tabPosition]
                        loadingDilog!!.dismiss()
                        bitmapList.clear()
                        SingleSmartCropActivity.mBitmap = bitmap
                        Constant.isFromSingle = true
                        startActivity(
                            Intent(
                                this@ScanActivity,
                                SingleSmartCropActivity::class.java
                            )
                        )
                        finish()
                    }

                    5 -> {
                        Constant.inputType = inputTypeArray[tabPosition]

                        loadingDilog!!.dismiss()
                        bitmapList.clear()
                        SingleSmartCropActivity.mBitmap = bitmap
                        Constant.isFromSingle = true
                        startActivity(
                            Intent(
                                this@ScanActivity,
                                SingleSmartCropActivity::class.java
                            )
                        )
                        finish()
                    }

                    // The license tab uses the same count check as the ID card tab, with license
                    // as the target.
                    6 -> {
                        loadingDilog!!.dismiss()
                        Constant.inputType = inputTypeArray[tabPosition]
                        captured = Constant.bitmapList.size
                        if (captured == license) {
                            if (license == 1) {
                                Constant.isFromSingle = true
                                loadingDilog!!.dismiss()
                                bitmapList.clear()
                                SingleSmartCropActivity.mBitmap = bitmap
                                startActivity(
                                    Intent(
                                        this@ScanActivity,
                                        SingleSmartCropActivity::class.java
                                    )
                                )
                                finish()
                            } else if (license == 2) {
                                IDCardPreviewActivity.idCardImgList.addAll(
                                    Constant.bitmapList
                                )
                                startActivity(Intent(this@ScanActivity, IDCardPreviewActivity::class.java))
                                finish()
                            }
                        } else {
                            IDCardPreviewActivity.idCardImgList.clear()
                            Constant.bitmapList.clear()
                            withContext(Dispatchers.Main, ScanActivityShowMultiImageAskForLicenseImages(this@ScanActivity))
                        }
                    }
                }

            }
        }
    }

    /**
     * Copies the local captures into Constant.bitmapList, waits 100 ms, then starts the batch
     * screen and finishes this one. The copy comes first so the shared list is filled before the
     * batch screen starts.
     */
    private fun moveToBatch() {
        CoroutineScope(Dispatchers.IO).launch {
            Constant.bitmapList.clear()
            Constant.bitmapList.addAll(bitmapList)
            delay(100)
            startActivity(Intent(this@ScanActivity, FromScanBatchModeActivity::class.java))
            finish()
        }
    }


    /**
     * Returns true only when both the storage read and write permissions are granted.
     */
    private fun checkPermissionBehave(): Boolean {
        val firstPermissionResult =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        val secondPermissionResult = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )


        return firstPermissionResult == PackageManager.PERMISSION_GRANTED && secondPermissionResult == PackageManager.PERMISSION_GRANTED
    }

    /**
     * isFromSingle is set on each route to SingleSmartCropActivity. Finding it set here clears it
     * and makes the gallery button usable again. The camera is reopened on each resume.
     */
    override fun onResume() {
        super.onResume()
        if (Constant.isFromSingle) {
            Constant.isFromSingle = false
            binding.txtGallery.visibility = View.VISIBLE
            binding.galleryLinear.isEnabled = true
        }
        cameraView.open()
    }

    /**
     * Releases the camera whenever the screen leaves the foreground; onResume opens it again.
     */
    override fun onPause() {
        super.onPause()
        cameraView.close()
    }

    /**
     * Final release of the camera when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraView.destroy()
    }

    /**
     * Handles results from ImagePicker, matched by REQUEST_SELECT_IMAGES_CODE, and from EasyImage.
     * Both branches load images and then route them by tab in the same way as fromGallery.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            // Paths come from the "selectItems" extra. A missing intent or a missing extra throws
            // here.
            mImagePaths = data!!.getStringArrayListExtra("selectItems")!!
            loadingDilog!!.show()

            // Outside batch mode the shared list is emptied so the card tabs count only this pick.
            if (!isFromBatch) {
                Constant.bitmapList.clear()
            }

            if (mImagePaths.isEmpty()) {
                loadingDilog!!.dismiss()
                Toast.makeText(
                    this@ScanActivity,
                    getString(R.string.no_pic_selected),
                    Toast.LENGTH_SHORT
                )
                    .show()
                // Returns before the EasyImage handling below, so an empty pick never reaches it.
                return
            } else {

                CoroutineScope(Dispatchers.IO).launch {
                    // The load block is awaited before routing, as in showMultiImage.
                    val result = async(block = ScanActivityOnActivityResultLoadImages(this@ScanActivity))
                    result.await()
                    val inputTypeArray = resources.getStringArray(R.array.scanTabList)
                    when (tabPosition) {
                        0 -> {
                            if (isFromBatch) {
                                FromScanBatchModeActivity.originalBitmap = bitmap
                                FromScanBatchModeActivity.bitmap = bitCropped
                                setResult(RESULT_OK)
                                loadingDilog!!.dismiss()
                                finish()
                            } else {
                                Constant.inputType = inputTypeArray[tabPosition]
                                loadingDilog!!.dismiss()
                                bitmapList.clear()
                                SingleSmartCropActivity.mBitmap = bitmap
                                Constant.isFromSingle = true
                                startActivity(
                                    Intent(
                                        this@ScanActivity,
                                        SingleSmartCropActivity::class.java
                                    )
                                )
                                finish()
                            }
                        }

                        // Batch and book picks both open FromScanBatchModeActivity.
                        1 -> {
                            if (!isFromGroup) {
                                Constant.inputType = inputTypeArray[tabPosition]
                            }
                            loadingDilog!!.dismiss()
                            startActivity(
                                Intent(
                                    this@ScanActivity,
                                    FromScanBatchModeActivity::class.java
                                )
                            )
                            finish()
                        }

                        2 -> {
                            if (!isFromGroup) {
                                Constant.inputType = inputTypeArray[tabPosition]

                            }
                            loadingDilog!!.dismiss()
                            startActivity(
                                Intent(
                                    this@ScanActivity,
                                    FromScanBatchModeActivity::class.java
                                )
                            )
                            finish()
                        }

                        // Same card rules as in fromGallery, where a worked count is given.
                        3 -> {

                            loadingDilog!!.dismiss()
                            captured = Constant.bitmapList.size
                            Constant.inputType = inputTypeArray[tabPosition]
                            Log.d(TAG, "fromGallery: $captured     $idCard")
                            if (captured == idCard) {
                                if (idCard == 1) {
                                    loadingDilog!!.dismiss()
                                    bitmapList.clear()
                                    SingleSmartCropActivity.mBitmap = bitmap
                                    Constant.isFromSingle = true
                                    startActivity(
                                        Intent(
                                            this@ScanActivity,
                                            SingleSmartCropActivity::class.java
                                        )
                                    )
                                    finish()
                                } else if (idCard == 2) {
                                    IDCardPreviewActivity.idCardImgList.addAll(
                                        Constant.bitmapList
                                    )
                                    startActivity(Intent(this@ScanActivity, IDCardPreviewActivity::class.java))
                                    finish()
                                }
                            } else {
                                IDCardPreviewActivity.idCardImgList.clear()
                                Constant.bitmapList.clear()

                                withContext(Dispatchers.Main, ScanActivityOnActivityResultAskForIdCardImages(this@ScanActivity))
                            }
                        }

                        4 -> {
                            Constant.inputType = inputTypeArray[tabPosition]
                            loadingDilog!!.dismiss()
                            bitmapList.clear()
                            SingleSmartCropActivity.mBitmap = bitmap
                            Constant.isFromSingle = true
                            startActivity(
                                Intent(
                                    this@ScanActivity,
                                    SingleSmartCropActivity::class.java
                                )
                            )
                            finish()
                        }

                        5 -> {
                            Constant.inputType = inputTypeArray[tabPosition]

                            loadingDilog!!.dismiss()
                            bitmapList.clear()
                            SingleSmartCropActivity.mBitmap = bitmap
                            Constant.isFromSingle = true
                            startActivity(
                                Intent(
                                    this@ScanActivity,
                                    SingleSmartCropActivity::class.java
                                )
                            )
                            finish()
                        }

                        // License picks follow the ID card rules, with license as the number of
                        // sides.
                        6 -> {
                            loadingDilog!!.dismiss()
                            Constant.inputType = inputTypeArray[tabPosition]
                            captured = Constant.bitmapList.size
                            if (captured == license) {
                                if (license == 1) {
                                    Constant.isFromSingle = true
                                    loadingDilog!!.dismiss()
                                    bitmapList.clear()
                                    SingleSmartCropActivity.mBitmap = bitmap
                                    startActivity(
                                        Intent(
                                            this@ScanActivity,
                                            SingleSmartCropActivity::class.java
                                        )
                                    )
                                    finish()
                                } else if (license == 2) {
                                    IDCardPreviewActivity.idCardImgList.addAll(
                                        Constant.bitmapList
                                    )
                                    startActivity(Intent(this@ScanActivity, IDCardPreviewActivity::class.java))
                                    finish()
                                }
                            } else {
                                IDCardPreviewActivity.idCardImgList.clear()
                                Constant.bitmapList.clear()
                                withContext(Dispatchers.Main, ScanActivityOnActivityResultAskForLicenseImages(this@ScanActivity))
                            }
                        }
                    }

                }
            }

        }
        // Also runs for non-empty ImagePicker results, after the branch above has started its
        // coroutine.
        easyImage.handleActivityResult(requestCode, resultCode, data,this,
            object : DefaultCallback() {
                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    error.printStackTrace()
                }

                // Camera or gallery files chosen through EasyImage. Loading and routing both
                // happen inside the IO block.
                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    loadingDilog!!.show()
                    if (!isFromBatch) {
                        Constant.bitmapList.clear()
                    }
                    // An empty array only closes the dialog and shows a toast.
                    if (imageFiles.isEmpty()) {
                        loadingDilog!!.dismiss()
                        Toast.makeText(
                            this@ScanActivity, getString(R.string.no_pic_selected),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        CoroutineScope(Dispatchers.IO).launch(
                            block = ScanActivityOnMediaFilesPickedLoadAndRouteImages(this@ScanActivity, imageFiles)
                        )
                    }
                }

                // Cancelling does nothing; no loading dialog is shown on this path.
                override fun onCanceled(source: MediaSource) {}
            })
    }

    /**
     * Called by the launcher callback with the dialog already showing. Outside batch mode
     * Constant.bitmapList is emptied, so the captured value set below counts only this pick.
     */
    private fun fromGallery(images: ArrayList<Image>) {

        if (!isFromBatch) {
            Constant.bitmapList.clear()
        }

        if (images.size == 0) {
            loadingDilog!!.dismiss()
            Toast.makeText(this@ScanActivity, getString(R.string.no_pic_selected), Toast.LENGTH_SHORT)
                .show()
        } else {

            // Loading runs on the IO dispatcher and is awaited; routing then uses tabPosition as
            // it stands at that moment.
            CoroutineScope(Dispatchers.IO).launch {

                val result = async(block = ScanActivityFromGalleryLoadImages(images, this@ScanActivity))
                result.await()
                val inputTypeArray = resources.getStringArray(R.array.scanTabList)

                when (tabPosition) {
                    // Tab 0: in batch mode the images return to the caller through setResult, and
                    // otherwise they go to the single crop screen.
                    0 -> {
                        if (isFromBatch) {
                            FromScanBatchModeActivity.originalBitmap = bitmap
                            FromScanBatchModeActivity.bitmap = bitCropped
                            setResult(RESULT_OK)
                            loadingDilog!!.dismiss()
                            finish()
                        } else {
                            Constant.inputType = inputTypeArray[tabPosition]
                            loadingDilog!!.dismiss()
                            bitmapList.clear()
                            SingleSmartCropActivity.mBitmap = bitmap
                            Constant.isFromSingle = true
                            startActivity(
                                Intent(
                                    this@ScanActivity,
                                    SingleSmartCropActivity::class.java
                                )
                            )
                            finish()
                        }
                    }

                    1 -> {
                        if (!isFromGroup) {
                            Constant.inputType = inputTypeArray[tabPosition]
                        }
                        loadingDilog!!.dismiss()
                        startActivity(
                            Intent(
                                this@ScanActivity,
                                FromScanBatchModeActivity::class.java
                            )
                        )
                        finish()
                    }

                    2 -> {
                        if (!isFromGroup) {
                            Constant.inputType = inputTypeArray[tabPosition]

                        }
                        loadingDilog!!.dismiss()
                        startActivity(
                            Intent(
                                this@ScanActivity,
                                FromScanBatchModeActivity::class.java
                            )
                        )
                        finish()
                    }

                    // Card tabs: with idCard 2 and two picked images, captured becomes 2 and both
                    // images go to IDCardPreviewActivity.idCardImgList. With one image the counts
                    // differ, so both shared lists are cleared and the ask-again block runs on the
                    // main thread.
                    3 -> {

                        loadingDilog!!.dismiss()
                        captured = Constant.bitmapList.size
                        Constant.inputType = inputTypeArray[tabPosition]
                        Log.d(TAG, "fromGallery: $captured     $idCard")
                        if (captured == idCard) {
                            if (idCard == 1) {
                                loadingDilog!!.dismiss()
                                bitmapList.clear()
                                SingleSmartCropActivity.mBitmap = bitmap
                                Constant.isFromSingle = true
                                startActivity(
                                    Intent(
                                        this@ScanActivity,
                                        SingleSmartCropActivity::class.java
                                    )
                                )
                                finish()
                            } else if (idCard == 2) {
                                IDCardPreviewActivity.idCardImgList.addAll(
                                    Constant.bitmapList
                                )
                                startActivity(Intent(this@ScanActivity, IDCardPreviewActivity::class.java))
                                finish()
                            }
                        } else {
                            IDCardPreviewActivity.idCardImgList.clear()
                            Constant.bitmapList.clear()

                            withContext(Dispatchers.Main, ScanActivityFromGalleryAskForIdCardImages(this@ScanActivity))
                        }
                    }

                    // Business card and passport picks go straight to SingleSmartCropActivity.
                    4 -> {
                        Constant.inputType = inputTypeArray[tabPosition]
                        loadingDilog!!.dismiss()
                        bitmapList.clear()
                        SingleSmartCropActivity.mBitmap = bitmap
                        Constant.isFromSingle = true
                        startActivity(
                            Intent(
                                this@ScanActivity,
                                SingleSmartCropActivity::class.java
                            )
                        )
                        finish()
                    }

                    5 -> {
                        Constant.inputType = inputTypeArray[tabPosition]

                        loadingDilog!!.dismiss()
                        bitmapList.clear()
                        SingleSmartCropActivity.mBitmap = bitmap
                        Constant.isFromSingle = true
                        startActivity(
                            Intent(
                                this@ScanActivity,
                                SingleSmartCropActivity::class.java
                            )
                        )
                        finish()
                    }

                    // License picks use the same count check, with license as the target.
                    6 -> {
                        loadingDilog!!.dismiss()
                        Constant.inputType = inputTypeArray[tabPosition]
                        captured = Constant.bitmapList.size
                        if (captured == license) {
                            if (license == 1) {
                                Constant.isFromSingle = true
                                loadingDilog!!.dismiss()
                                bitmapList.clear()
                                SingleSmartCropActivity.mBitmap = bitmap
                                startActivity(
                                    Intent(
                                        this@ScanActivity,
                                        SingleSmartCropActivity::class.java
                                    )
                                )
                                finish()
                            } else if (license == 2) {
                                IDCardPreviewActivity.idCardImgList.addAll(
                                    Constant.bitmapList
                                )
                                startActivity(Intent(this@ScanActivity, IDCardPreviewActivity::class.java))
                                finish()
                            }
                        } else {
                            IDCardPreviewActivity.idCardImgList.clear()
                            Constant.bitmapList.clear()
                            withContext(Dispatchers.Main, ScanActivityFromGalleryAskForLicenseImages(this@ScanActivity))
                        }
                    }
                }

            }

        }
    }

    /**
     * Opens the URI through the content resolver and decodes it as RGB_565, which uses two bytes
     * per pixel instead of four; a 2000x1500 image takes about 6 MB rather than 12 MB. use closes
     * the stream, and any exception gives null.
     */
    fun getBitmapFromUri(uri: Uri, context: Context): Bitmap? {
        var image: Bitmap? = null
        try {
            val input = context.contentResolver.openInputStream(uri)
            val onlyBoundsOptions = BitmapFactory.Options()
            onlyBoundsOptions.inPreferredConfig = Bitmap.Config.RGB_565
            image = input.use { BitmapFactory.decodeStream(it, null, onlyBoundsOptions) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return image
    }


    /**
     * Returns the raw EXIF orientation tag of the file, or ORIENTATION_UNDEFINED when the tag is
     * absent. A file that cannot be opened throws IOException to the caller.
     */
    @Throws(IOException::class)
    private fun getBitmapOrientation(filePath: String): Int {
        val ei = ExifInterface(filePath)
        return ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
    }

    companion object {
        /**
         * Log tag used by the Log calls in this class.
         */
        private const val TAG = "ScanActivity"
    }
}
