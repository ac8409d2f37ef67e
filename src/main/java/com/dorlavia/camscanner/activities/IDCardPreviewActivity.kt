/*
 * Shows the front and back images of an ID card, lets the user recrop either side or pick a
 * background color, then saves the card as a new document group. Saving passes a storage
 * permission check, then an interstitial ad unless the user is subscribed, then a background
 * coroutine that builds the card file, writes the database rows and opens GroupDocumentActivity.
 * Recropping uses the shared cardSide and editedBitmap fields to tell the result callback which
 * side to replace and with what. The companion idCardImgList must hold at least two entries before
 * onCreate runs, and it is cleared on both save and discard.
 */
package com.dorlavia.camscanner.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.adsmodule.AdCallback
import com.dorlavia.camscanner.adsmodule.InterstitialManager
import com.dorlavia.camscanner.databinding.ActivityIdcardPreviewBinding
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.loading.KProgressHUD
import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.Constant.Companion.cardSide
import com.dorlavia.camscanner.utils.Constant.Companion.current_group
import com.dorlavia.camscanner.utils.Constant.Companion.editedBitmap
import com.dorlavia.camscanner.utils.Constant.Companion.group_name
import com.dorlavia.camscanner.utils.Constant.Companion.inputType
import com.dorlavia.camscanner.utils.ExceptionHandler
import com.dorlavia.camscanner.utils.PermissionUtils
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IDCardPreviewActivity : AppCompatLocaleActivity(), View.OnClickListener {
    lateinit var binding: ActivityIdcardPreviewBinding
    var loadingDilog: KProgressHUD? = null
    var dbHelper: DBHelper? = null
    var color: Int = Color.RED
    var permissionUtil: PermissionUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val languageCode: String = Prefs.getString("app_language_code", "en",)
        // The stored language code, defaulting to "en", is applied before the layout is set, so
        // the views are inflated afterwards.
        setLocale(languageCode,this,this@IDCardPreviewActivity::class.java, false)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_idcard_preview
        )
        initControl()
        bindView()
    }
    private fun initControl() {
        // This replaces the process-wide default handler for every thread, not just for this
        // screen.
        Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler(this@IDCardPreviewActivity))
        loadingDilog = Constant.loadingDilog(this)
        dbHelper = DBHelper(this)
        // PermissionUtils is handed the multiple-permission launcher, whose callback continues to
        // saveDataWithAdLogic once every requested permission is granted.
        permissionUtil = PermissionUtils(this@IDCardPreviewActivity,finalDownloadMediaPermissionResult)
    }

    private fun bindView() {
        // Index 0 is always the front and index 1 the back; a list with fewer than two entries
        // throws here.
        var frontImage = idCardImgList[0].croppedBitmap
        var backImage = idCardImgList[1].croppedBitmap
        binding.frontSide.setImageBitmap(frontImage)
        binding.backSide.setImageBitmap(backImage)
        // Hide the loading animation after two seconds
        Handler(Looper.getMainLooper()).postDelayed({
        binding.lottie.visibility = View.GONE
        },2000)
    }

    companion object {
        /**
         * The list is static, so it outlives this activity; both the save path and the discard
         * path clear it.
         */
        var idCardImgList = ArrayList<BatchImageModel>()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.ivBack -> {
                onBackPressed()
            }

            binding.ivDone -> {
                saveDataWithPermissionCheck()
            }
            binding.edit1 -> {
                // The result callback reads cardSide to choose the slot to replace: 0 for the
                // front, 1 for the back.
                cardSide = 0
                openActivityForResult(SingleSmartCropActivity::class.java)
            }

            binding.edit2 -> {
                openActivityForResult(SingleSmartCropActivity::class.java)
                cardSide = 1
            }

            binding.lyColor -> {
                ColorPickerDialogBuilder
                    .with(this@IDCardPreviewActivity)
                    .setTitle("Choose color")
                    .initialColor(color)
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(10)
                    .setOnColorSelectedListener { selectedColor ->

                    }
                    .setPositiveButton(
                        "ok"
                    ) { dialog, selectedColor, allColors ->
                        color = selectedColor
                        // The color changes only when OK is pressed, because the selection
                        // listener above is empty; both the swatch and the main layout get the
                        // same value.
                        binding.ivBgColor.setBackgroundColor(color)
                        binding.lyMain.setBackgroundColor(color)
                    }
                    .setNegativeButton(
                        "cancel"
                    ) { dialog, which -> }
                    .build()
                    .show()
            }
        }
    }
    private fun saveDataWithPermissionCheck() {
        // If permissionUtil is still null, the click does nothing.
        permissionUtil?.let { permissionUtil ->
            if (permissionUtil.isStoragePermissionGranted()) {
                saveDataWithAdLogic()
            } else {
                // On denial, the grant comes back later through finalDownloadMediaPermissionResult
                // rather than through this method.
                permissionUtil.showStoragePermissionDailog(binding.root.context.getString(R.string.we_need_storage_permission_to_use_this_feature))
            }
        }

    }

    private fun saveDataWithAdLogic() {
        // The edit buttons stay hidden until saveData's main-thread block makes them visible
        // again.
        binding.edit1.visibility = View.GONE
        binding.edit2.visibility = View.GONE
        binding.lottie.visibility = View.GONE
        if (Preferences().isSubScribed){
            saveData()
        }else{
            // saveData runs from the callback whatever isCompleted is, after the next interstitial
            // is requested with Constant.AD_NEXT_REQUEST_DELAY.
            InterstitialManager.preLoadAllScreenInterstital?.showInterstitial(this, object : AdCallback {
                override fun onAdComplete(isCompleted: Boolean) {
                    InterstitialManager.preLoadAllScreenInterstital?.requestInterstitialAd(this@IDCardPreviewActivity, Constant.AD_NEXT_REQUEST_DELAY)
                    saveData()
                }
            }, false)
        }
    }

    private fun openActivityForResult(activity: Class<out Activity?>?) {
        Intent(this, activity).let {
            // The shared isFromCard flag is set just before the crop screen is launched.
            Constant.isFromCard = true
            resultLauncher.launch(it)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // With a null editedBitmap the result changes nothing; otherwise only the cropped
            // image is swapped, and the original bitmap and rotation are kept.
            if (editedBitmap != null) {
                if (cardSide == 0) {
                    idCardImgList[0] = BatchImageModel(
                        idCardImgList[0].bitmap,
                        editedBitmap!!,
                        idCardImgList[0].rotation
                    )

                    binding.frontSide.setImageBitmap(editedBitmap!!)
                } else if (cardSide == 1) {
                    idCardImgList[1] =
                        BatchImageModel(
                            idCardImgList[1].bitmap,
                            editedBitmap!!,
                            idCardImgList[1].rotation
                        )
                    binding.backSide.setImageBitmap(editedBitmap!!)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun saveData() {
        loadingDilog!!.show()
        CoroutineScope(Dispatchers.IO).launch {
            // The card file is built concurrently while the table and names are prepared; both
            // database calls below wait on the same Deferred, so they get the same path.
            val file = async(block = IDCardPreviewActivitySaveCardImageFile(this@IDCardPreviewActivity))
            // The shared group_name names the new doc table, the group row and the page row, so it
            // must be set before createDocTable.
            group_name = "CS" + Utils.getDateTime("_ddMMHHmmss")
            dbHelper!!.createDocTable(group_name)
            val date: String = Utils.getDateTime("dd-MM-yyyy  hh:mm a")
            val name: String = "Doc_" + System.currentTimeMillis()
                            dbHelper!!.addGroup(
                                DBModel(
                                    group_name,
                                    date,
                                    file.await().path,
                                    inputType
                                )
                            )

            dbHelper!!.addGroupDoc(
                group_name,
                file.await().path,
                name,
                "Insert text here...",
                inputType
            )
            // inputType is reset only after both rows have stored it.
            inputType = ""
            // View changes and the dialog dismissal must happen on the main thread, because this
            // coroutine runs on the IO dispatcher.
            withContext(Dispatchers.Main)
            {
                binding.edit1.visibility = View.VISIBLE
                binding.edit2.visibility = View.VISIBLE
                loadingDilog!!.dismiss()
            }
            // current_group is cleared before GroupDocumentActivity is started.
            current_group = ""
            startActivity(Intent(this@IDCardPreviewActivity, GroupDocumentActivity::class.java))
            idCardImgList.clear()

            // finishAffinity closes this activity and those below it in the task, so back from the
            // document screen does not return to the preview.
            finishAffinity()
        }
    }


    /**
     * super is not called, so back always shows the discard dialog instead of closing the screen.
     */
    override fun onBackPressed() {
        disCardChanges()
    }

    private fun disCardChanges() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.discard_layout)
        // The dialog is not cancelable, so only its discard and cancel buttons can close it.
        dialog.setCancelable(false)
        val window: Window? = dialog.window
        if (window != null) {
            // The dialog window is set to full width with content height.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        val window1: Window? = dialog.window
        if (window1 != null) {
            window1.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val discard = dialog.findViewById<View>(R.id.discard) as TextView
        discard.setOnClickListener(View.OnClickListener { v ->
            idCardImgList.clear()
            dialog.dismiss()
            startActivity(Intent(this, ScanActivity::class.java))
            finish()
        })
        val cancle = dialog.findViewById<View>(R.id.cancel) as TextView
        cancle.setOnClickListener(View.OnClickListener { view -> dialog.dismiss() })
        dialog.show()
    }

    private val finalDownloadMediaPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var allAreGranted = true
        val deniedPermissions: ArrayList<String> = ArrayList<String>()
        for (key in permissions.keys) {
            // Each key comes from the map's own key set, so the lookup is non-null; a false value
            // marks that permission as denied.
            if (!permissions[key]!!) {
                allAreGranted = false
                // Each denied permission is recorded by the status that Utils.getPermissionStatus
                // returns for it.
                deniedPermissions.add(Utils.getPermissionStatus(this@IDCardPreviewActivity, key))
            }
        }
        // "blocked" is checked first, which sends the user to settings. If some permissions are
        // denied but none is blocked, neither branch runs and saving does not continue.
        if (deniedPermissions.contains("blocked")) {
            Utils.showPermissionSetting(binding.root.context,binding.root.context.getString(R.string.we_need_storage_permission_to_use_this_feature))
        } else if (allAreGranted) {
            saveDataWithAdLogic()

        }
    }
}
