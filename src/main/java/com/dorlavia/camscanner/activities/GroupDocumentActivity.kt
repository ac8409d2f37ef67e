/*
 * Shows the pages of one document group in a list and offers per-page actions: export to PDF with
 * or without a password, share as image or PDF, save to gallery, rename the group and delete. The
 * group name comes from the shared Constant.group_name. initAdapter reads the group's rows from
 * DBHelper on an IO coroutine and rebuilds GroupDocAdapter, and the local broadcasts "Group" and
 * "Rename" trigger a reload. A call to finish(Int, DBModel) opens showBottomSheet, whose choices
 * lead through nested dialogs to exportPDF, shareImage or saveToGallery. Without a subscription,
 * one action is let through via the "freeSaved" preference; later ones set a pending flag and open
 * InAppPurchaseActivity, and saveAfterAd replays the action from stored fields when that screen
 * returns an accepted result.
 */
package com.dorlavia.camscanner.activities

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.adapters.GroupDocAdapter
import com.dorlavia.camscanner.adsmodule.BannerManager
import com.dorlavia.camscanner.databinding.ActivityGroupDocumentBinding
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.listener.OnTaskFinish
import com.dorlavia.camscanner.listener.OnViewHolder
import com.dorlavia.camscanner.listener.PositionListener
import com.dorlavia.camscanner.loading.KProgressHUD
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.DebounceClickHandler
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements three callback interfaces: finish opens the action sheet for a row, onViewHolder
 * opens the single-page editor, and onPosition records a position.
 */
class GroupDocumentActivity : AppCompatLocaleActivity(), OnTaskFinish<Int, DBModel>,
    PositionListener<Int>, OnViewHolder<DBModel> {

    /**
     * Pending-action flags: at most one is set before moveToPremiumScreen, and saveAfterAd reads
     * them to choose what to replay, then clears all four.
     */
    private var isSavePDFWithLock: Boolean = false
    private var isSavePDFWithoutLock: Boolean = false
    private var isSharedImage: Boolean = false
    private var isSavedGallery: Boolean = false

    lateinit var binding : ActivityGroupDocumentBinding

    var dataBaseHelper: DBHelper? = null

    var currentGroupList: ArrayList<DBModel> = ArrayList()

    /**
     * Arguments of a pending PDF export (share mode, password, file name, page image path), kept
     * so saveAfterAd can call exportPDF after the premium screen returns.
     */
    private var share = false
    private var txtPassword: String? = ""
    private var editPDFName: String = ""
    private var bannerManger: BannerManager?=null
    var groupName = ""
    lateinit var loading : KProgressHUD
    private var groupDocImg: String? = null
    /**
     * Row chosen for a pending share-image or save-to-gallery action; saveAfterAd dereferences it
     * with !!, so it must be set before isSharedImage or isSavedGallery.
     */
    private var model: DBModel? = null
    var selectedPosition = 0

    var adapter: GroupDocAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language code, or "en" when none is stored, is applied before setContentView,
        // so the layout is inflated after setLocale has run.
        val language: String = Prefs.getString("app_language_code", "en")
        setLocale(language, this, javaClass, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_document)
        // initControl must run first, because actionControl's click handlers use loading,
        // currentGroupList and groupName, which initControl sets up.
        initControl()
        actionControl()
    }

    private fun initControl() {
        // Reads the group chosen by the previous screen from shared static state; moveToBack
        // clears that state again on exit.
        groupName = Constant.group_name
        // The progress dialog created here is shared by the PDF, export and gallery paths, which
        // each receive or show this same instance.
        loading = Constant.loadingDilog(binding.root.context)
        dataBaseHelper = DBHelper(binding.root.context)
        initAdapter(groupName)
        groupName = Constant.group_name
        binding.tvTitle.text = groupName
        loadAppBanner(this)
    }

    /**
     * Loads the banner ad into binding.tabNative once per BannerManager instance. On a load
     * failure, the listener hides the container and drops the manager, so a later call can build a
     * new one.
     */
    private fun loadAppBanner(activity: Activity) {
        if (bannerManger == null) {
            bannerManger = BannerManager(activity)
            val bannerId = binding.root.context.getString(R.string.admob_banner_id)
            bannerManger?.showAndLoadBannerAd(bannerId, binding.tabNative,
                object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Log.d("BannerAdTest_", "Banner Failure: $error")
                        binding.tabNative.visibility = View.GONE
                        bannerManger = null
                    }
                })
        }
        // Retry the banner once it failed while online and not subscribed
        if (Utils.isNetworkAvailable(activity)) {
            if (!Preferences().isSubScribed) {
                // Retries only when the container is hidden but a manager still exists. The
                // failure listener nulls the manager, so this check stops the recursion from
                // repeating without end.
                if (binding.tabNative.visibility == View.GONE && bannerManger != null) {
                    bannerManger = null
                    loadAppBanner(activity)
                }
            }
        }
    }

    // Reloads the list on "Group" and updates the title on "Rename"
    private val onNotice: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // String.equals on a nullable action returns false for a null action, so an intent
            // without an action is ignored.
            if (intent.action.equals("Group")){
                initAdapter(groupName)
            }else if (intent.action.equals("Rename")){
                // The "Rename" sender must put a "title" extra; a missing extra throws here.
                // updateGroupName sends it already trimmed.
                groupName = intent.getStringExtra("title")!!
                binding.tvTitle.text = groupName
                initAdapter(groupName)
            }
        }
    }

    /**
     * Registers onNotice for "Rename" and "Group" with the local broadcast manager; onDestroy
     * unregisters the same receiver. The filter is passed as a copy made by the IntentFilter copy
     * constructor.
     */
    private fun actionControl() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("Rename")
        intentFilter.addAction("Group")
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onNotice, IntentFilter(intentFilter))
        binding.back.setOnClickListener(DebounceClickHandler {
            onBackPressed()
        })
        // Subscribed users build the whole-group PDF directly. Others are sent to the premium
        // screen when the group has more than two pages. For example, 3 pages opens
        // InAppPurchaseActivity, while 2 pages goes to saveAfterAd; with no pending flag set, that
        // reaches savePDDilog.
        binding.createPDF.setOnClickListener (DebounceClickHandler {
            if (Preferences().isSubScribed) {
                savePDDilog()
            } else {
                if (currentGroupList.size > 2) {
                    moveToPremiumScreen()
                } else {
                    saveAfterAd()
                }
            }
        })
    }

    // Resumes the action that was pending before the premium screen was shown
     fun saveAfterAd() {
         if (isSavePDFWithoutLock){
             exportPDF(groupDocImg, "PDF", "", editPDFName, share)
             Log.d("Savedd", "saveGroupAsPDFDialog: $editPDFName")
         }else if (isSavePDFWithLock){
             // Uses the name, password, image path and share mode that shareGroupPDFWithPswrd
             // stored before opening the premium screen.
             exportPDF(groupDocImg, getString(R.string.pdf_with_password), txtPassword, editPDFName, share)
         }else if (isSharedImage){
             shareImage(model!!)
         }else if (isSavedGallery){
             saveToGallery(model!!)
         }else {
             savePDDilog()
         }
         isSavePDFWithoutLock = false; isSavePDFWithLock = false; isSharedImage = false; isSavedGallery = false
    }


    /**
     * Loads the group's rows on an IO thread, builds a new adapter with this activity as context
     * and as all three listeners, then runs the display block on the main thread. Spaces are
     * removed from the name before the query, so "My Docs" is looked up as "MyDocs".
     */
    private fun initAdapter(groupName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            currentGroupList.clear()
            // The list is replaced by the one returned from the database, so the adapter built
            // next holds that new list.
            currentGroupList = dataBaseHelper!!.getGroupDocs(
                groupName.replace(
                    " ",
                    ""
                )
            )
            adapter = GroupDocAdapter(
                this@GroupDocumentActivity,
                currentGroupList,this@GroupDocumentActivity,
                this@GroupDocumentActivity,this@GroupDocumentActivity
            )
            // The block passed as the second argument runs on the main dispatcher, so its view
            // work happens on the UI thread after the list and adapter are ready.
            withContext(Dispatchers.Main, GroupDocumentActivityShowDocumentGrid(this@GroupDocumentActivity))
        }
    }


    /**
     * The system back action and the toolbar back button both go through moveToBack, so the shared
     * state is always reset and a result is always returned.
     */
    override fun onBackPressed() {
        moveToBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in actionControl; after destruction, "Group" and "Rename"
        // broadcasts no longer reach this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onNotice)
    }

    /**
     * Clears the shared card, group and tag values read by other screens, returns RESULT_OK with
     * isShow=true, then finishes with a slide animation.
     */
    private fun moveToBack() {
        Constant.isFromCard = false
        Constant.group_name = ""
        Constant.current_tag = ""
        val intent = Intent()
        intent.putExtra("isShow", true)
        this@GroupDocumentActivity.setResult(RESULT_OK, intent)
        this@GroupDocumentActivity.finish()
        this@GroupDocumentActivity.overridePendingTransition(
            R.anim.in_from_top, R.anim.out_from_bottom
        )
    }

    /**
     * Shows the loading dialog, collects the group's bitmaps through an async block on the IO
     * dispatcher, and suspends on await until they are ready. It then passes them, the group name
     * and the same loading dialog to Utils.createPDFfromBitmap.
     */
    private fun savePDDilog() {
        loading.show()
        CoroutineScope(Dispatchers.IO).launch {
            val bitmapValues: ArrayList<Bitmap> = ArrayList()
            val bitmaps = async(block = GroupDocumentActivityLoadGroupBitmaps(this@GroupDocumentActivity, bitmapValues))
            Utils.createPDFfromBitmap(
                this@GroupDocumentActivity,
                groupName,
                bitmaps.await(),
                false,
                loading,true
            )
        }
    }
    /**
     * Builds the action sheet for one row. Each action first dismisses the sheet, then opens its
     * own dialog or runs at once. The row's name, date and page image path drive every choice.
     */
    fun showBottomSheet(position: Int, model: DBModel) {
        val dialog = BottomSheetDialog(this)
        val bottomSheetLayout: View = layoutInflater.inflate(R.layout.group_bottomsheet_dialog, null)
        dialog.setContentView(bottomSheetLayout)
        dialog.show()

        val title: TextView = bottomSheetLayout.findViewById(R.id.tv_dialog_title)
        title.text = model.group_name
        val tvDate: TextView = bottomSheetLayout.findViewById(R.id.tv_dialog_date)
        tvDate.text = model.group_date
        val rlSaveAsPDF: RelativeLayout = bottomSheetLayout.findViewById(R.id.rl_save_as_pdf)
        val rlShare: RelativeLayout = bottomSheetLayout.findViewById(R.id.rl_share)
        val rlSaveToGallery: RelativeLayout = bottomSheetLayout.findViewById(R.id.rl_save_to_gallery)
        val rlSendToMail: RelativeLayout = bottomSheetLayout.findViewById(R.id.rl_send_to_mail)
        val rlMoveToFolder: RelativeLayout = bottomSheetLayout.findViewById(R.id.rl_move_folder)
        // When the row's first-image field is non-null but empty, the export, share, gallery, mail
        // and move rows are hidden, leaving rename and delete. A null value leaves all rows
        // visible.
        if (model.group_first_img != null) {
            if (model.group_first_img!!.isEmpty()) {
                rlSaveAsPDF.visibility = View.GONE
                rlShare.visibility = View.GONE
                rlSaveToGallery.visibility = View.GONE
                rlSendToMail.visibility = View.GONE
                rlMoveToFolder.visibility = View.GONE
            }
        }
        rlMoveToFolder.setOnClickListener { dialog.dismiss() }
        rlSaveAsPDF.setOnClickListener {
            dialog.dismiss()
            val saveDialog1 = Dialog(this@GroupDocumentActivity)
            saveDialog1.setContentView(R.layout.save_pdf_dialog_main)
            saveDialog1.setCancelable(false)
            saveDialog1.setCanceledOnTouchOutside(false)
            // Both save buttons pass share=false. The title string chosen here is what
            // saveGroupAsPDFDialog later compares, to pick a plain export or the password dialog.
            saveDialog1.findViewById<View>(R.id.rl_save_pdf).setOnClickListener {
                saveGroupAsPDFDialog(
                    model.group_name,
                    getString(R.string.save_as_pdf),
                    title
                        .text.toString(),
                    false,
                    model.group_doc_img
                )
                saveDialog1.dismiss()
            }
            saveDialog1.findViewById<View>(R.id.rl_save_pdf_pswrd).setOnClickListener {
                saveGroupAsPDFDialog(
                    model.group_name,
                    getString(R.string.save_with_password),
                    title
                        .text.toString(),
                    false,
                    model.group_doc_img
                )
                saveDialog1.dismiss()
            }
            saveDialog1.findViewById<View>(R.id.iv_close).setOnClickListener { saveDialog1.dismiss() }
            saveDialog1.show()
        }
        rlShare.setOnClickListener {
            dialog.dismiss()
            val shareDialog1 = Dialog(this@GroupDocumentActivity)
            shareDialog1.setContentView(R.layout.share_group_doc)
            shareDialog1.setCancelable(false)
            shareDialog1.setCanceledOnTouchOutside(false)
            // Same flow as the save dialog, but with share=true, so the export runs in share mode.
            shareDialog1.findViewById<View>(R.id.rl_share_pdf).setOnClickListener {
                saveGroupAsPDFDialog(
                    model.group_name,
                    getString(R.string.save_as_pdf),
                    title
                        .text.toString(),
                    true,
                    model.group_doc_img
                )
                shareDialog1.dismiss()
            }
            shareDialog1.findViewById<View>(R.id.rl_share_img).setOnClickListener {
                // Stored before the subscription gate, so that saveAfterAd can share this row
                // after the premium screen returns.
                this.model = model
               if (Prefs.getBoolean("subscription",false)){
                   shareImage(model)
                   shareDialog1.dismiss()
               }else{
                   // "freeSaved" is one flag shared by every gated action. Once any free save or
                   // share has used it, each later non-subscribed action goes to the premium
                   // screen.
                   if (Prefs.getBoolean("freeSaved", false)) {
                       shareDialog1.dismiss()
                       isSharedImage = true
                       moveToPremiumScreen()
                   }else{
                       Prefs.putBoolean("freeSaved",true)
                       shareImage(model)
                       shareDialog1.dismiss()
                   }
               }
            }
            shareDialog1.findViewById<View>(R.id.rl_share_pdf_pswrd).setOnClickListener {
                saveGroupAsPDFDialog(
                    model.group_name,
                    getString(R.string.save_with_password),
                    title
                        .text.toString(),
                    true,
                    model.group_doc_img
                )
                shareDialog1.dismiss()
            }
            shareDialog1.findViewById<View>(R.id.iv_close).setOnClickListener { shareDialog1.dismiss() }
            shareDialog1.show()
        }
        bottomSheetLayout.findViewById<View>(R.id.rl_rename).setOnClickListener {
            dialog.dismiss()
            // Passes the current group name so that DBHelper.updateGroupName can find the rows to
            // rename.
            updateGroupName(model.group_name!!)
        }
        rlSaveToGallery.setOnClickListener {
            dialog.dismiss()
            // Same gate as sharing an image: the model is stored first, then the action runs now,
            // uses up the free save, or is left pending for the premium screen.
            this.model = model
            if (Prefs.getBoolean("subscription",false)){
                saveToGallery(model)
            }else{
                if (Prefs.getBoolean("freeSaved", false)) {
                    isSavedGallery = true
                    moveToPremiumScreen()
                }else{
                    Prefs.putBoolean("freeSaved",true)
                    saveToGallery(model)
                }
            }

        }
        rlSendToMail.setOnClickListener { dialog.dismiss() }
        // Asks for confirmation in a separate dialog that cannot be cancelled by touch. Nothing is
        // removed until tv_delete is pressed.
        bottomSheetLayout.findViewById<View>(R.id.rl_delete).setOnClickListener {
            val mDialog = Dialog(this@GroupDocumentActivity)
            mDialog.setContentView(R.layout.delete_document_dialog)
            mDialog.setCanceledOnTouchOutside(false)
            mDialog.setCancelable(false)
            mDialog.show()
            dialog.dismiss()
            mDialog.findViewById<View>(R.id.tv_delete).setOnClickListener {
                mDialog.dismiss()
                // With position 1, the whole group is removed from the database together with this
                // page's file, and the activity hands over to MainActivity. Any other position
                // deletes only this page's file and row, then reloads the list.
                if (position == 1) {
                    dataBaseHelper!!.deleteGroupFromAll(model.group_name)
                    File(model.group_doc_img!!).delete()
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    File(model.group_doc_img!!).delete()
                    dataBaseHelper!!.deleteSingleDoc(model.group_name, model.group_doc_img)
                    initAdapter(groupName)
                }
            }
            mDialog.findViewById<View>(R.id.iv_close).setOnClickListener {
                mDialog.dismiss()
            }
        }
    }

    /**
     * Opens InAppPurchaseActivity with "whereFrom" set to "showRewardedAd"; its result comes back
     * through launcherForPremiumResult.
     */
    private fun moveToPremiumScreen() {
        val intent = Intent(binding.root.context, InAppPurchaseActivity::class.java)
        intent.putExtra("whereFrom", "showRewardedAd")
        val options = ActivityOptionsCompat.makeCustomAnimation(
            binding.root.context,
            R.anim.in_from_bottom, R.anim.out_to_top
        )
        launcherForPremiumResult.launch(intent, options)
    }

    /**
     * Sends a one-item list holding this row's page image path to Utils.saveToGallery, together
     * with the shared loading dialog.
     */
    private fun saveToGallery(model: DBModel) {
        val imagePathList: ArrayList<String> = ArrayList()
        imagePathList.clear()
        imagePathList.add(model.group_doc_img!!)
        Utils.saveToGallery(imagePathList, loading)

    }

    private fun shareImage(model: DBModel) {
        val uri: Uri =
            Utils.getURIFromFile(File(model.group_doc_img!!))!!
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, model.group_name)
        startActivity(Intent.createChooser(shareIntent, model.group_doc_name))
    }

    /**
     * Replays the pending action only on RESULT_OK with isShow=true. A subscriber always gets it;
     * anyone else only when isAdView is also true. In every other case the pending flags stay set.
     */
    private val launcherForPremiumResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val isShow = intent.getBooleanExtra("isShow", false)
                if (isShow) {
                    if (Preferences().isSubScribed) {
                        saveAfterAd()
                    } else {
                        val isAdView = intent.getBooleanExtra("isAdView", false)
                        if (isAdView) {
                            saveAfterAd()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the group's current name with the cursor at its end. Done rejects an empty name, a
     * name starting with a digit, or one containing a space, so "7pages" and "My Docs" both show
     * the toast.
     */
    fun updateGroupName(name: String) {
        val mDialog = Dialog(this)
        mDialog.setContentView(R.layout.update_group_name)
        mDialog.setCancelable(false)
        val etGroupName: EditText = mDialog.findViewById(R.id.et_group_name)
        etGroupName.setText(name)
        etGroupName.setSelection(etGroupName.length())
        mDialog.findViewById<View>(R.id.tv_done).setOnClickListener {
            if (etGroupName.text.toString() == "" || Character.isDigit(etGroupName.text.toString()[0]) || etGroupName.text.toString()
                    .contains(" ")
            ) {
                Toast.makeText(
                    this,
                    getString(R.string.enterDocumentName),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The database rename happens before the "Rename" broadcast, so the reload that
                // onNotice runs already finds the rows under the new name.
                dataBaseHelper!!.updateGroupName(
                    this,
                    name, etGroupName.text.toString().trim { it <= ' ' })
                val intent = Intent("Rename")
                intent.putExtra("title", etGroupName.text.toString().trim { it <= ' ' })
                LocalBroadcastManager.getInstance(this@GroupDocumentActivity).sendBroadcast(intent)
                mDialog.dismiss()
            }
        }
        mDialog.findViewById<View>(R.id.tv_cancel).setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }

    /**
     * Asks for the PDF file name, prefilled with defaultName. An empty name sets a field error and
     * keeps the dialog open. The dialog's title decides the path: the save_as_pdf title exports
     * plainly, and any other title opens the password dialog.
     */
    private fun saveGroupAsPDFDialog(
        name: String?,
        title: String,
        defaultName: String,
        share: Boolean, groupDocImg: String?
    ) {
        val saveDialog = Dialog(this)
        saveDialog.setContentView(R.layout.save_pdf_dialog_sub)
        saveDialog.setCanceledOnTouchOutside(false)
        saveDialog.setCancelable(false)
        val tvTitle: TextView = saveDialog.findViewById(R.id.tv_title)
        val etPdfName: EditText = saveDialog.findViewById(R.id.et_pdf_name)
        tvTitle.text = title
        etPdfName.setText(defaultName)
        etPdfName.setSelection(etPdfName.length())
        saveDialog.findViewById<View>(R.id.tv_done).setOnClickListener {
            if (!TextUtils.isEmpty(etPdfName.text)) {
                if (tvTitle.text.toString() == getString(R.string.save_as_pdf)) {
                    // Stored before the gate, so that saveAfterAd can repeat the export with the
                    // same image, share mode and name after the premium screen.
                    this.groupDocImg = groupDocImg
                    this.share = share
                    editPDFName = etPdfName.text.toString()
                    if (Prefs.getBoolean("subscription",false)){
                        exportPDF(groupDocImg, "PDF", "", etPdfName.text.toString(), share)
                        Log.d("Savedd", "saveGroupAsPDFDialog: ${etPdfName.text}")
                    }else{
                        if (Prefs.getBoolean("freeSaved", false)) {
                            isSavePDFWithoutLock = true
                            moveToPremiumScreen()
                        }else{
                            Prefs.putBoolean("freeSaved",true)
                            exportPDF(groupDocImg, "PDF", "", etPdfName.text.toString(), share)
                            Log.d("Savedd", "saveGroupAsPDFDialog: ${etPdfName.text}")
                        }
                    }
                } else {
                    // The password path stores its own pending state and applies the same gate,
                    // once a password has been confirmed.
                    shareGroupPDFWithPswrd(groupDocImg, share, etPdfName.text.toString())
                }
                saveDialog.dismiss()
            } else {
                etPdfName.error = getString(R.string.name_cant_empty)
            }
        }
        saveDialog.findViewById<View>(R.id.tv_cancel).setOnClickListener { saveDialog.dismiss() }
        saveDialog.show()
    }

    /**
     * Shows the loading dialog, then runs the export block on an IO coroutine with the type label,
     * name, share mode, password and image path. Both password and image must be non-null here;
     * the plain export passes an empty password.
     */
    private fun exportPDF(
        image: String?,
        inputType: String,
        password: String?,
        pdfName: String,
        share: Boolean
    ) {
        loading.show()
        Log.d("groupDocImg", "exportPDF: $image $inputType $pdfName $share")
        CoroutineScope(Dispatchers.IO).launch(
            block = GroupDocumentActivityExportImageAsPDF(
                inputType,
                this@GroupDocumentActivity,
                pdfName,
                share,
                password!!,
                image!!
            )
        )
    }

    /**
     * Asks for a password twice, with separate show and hide toggles for each field. Only a
     * matching password of at least four characters is stored and passed on to the same
     * subscription gate used for plain exports.
     */
    fun shareGroupPDFWithPswrd(groupDocImg: String?, share: Boolean, pdfName: String?) {
        val pswrdDialog = Dialog(this)
        pswrdDialog.setContentView(R.layout.set_pdf_pswrd)
        pswrdDialog.setCancelable(false)
        pswrdDialog.setCanceledOnTouchOutside(false)
        val etEnterPswrd: EditText = pswrdDialog.findViewById(R.id.et_enter_pswrd)
        val etConfirmPswrd: EditText = pswrdDialog.findViewById(R.id.et_confirm_pswrd)
        val ivConfirmShow: ImageView = pswrdDialog.findViewById(R.id.iv_confirm_pswrd_show)
        val ivConfirmHide: ImageView = pswrdDialog.findViewById(R.id.iv_confirm_pswrd_hide)
        val ivEnterShow: ImageView = pswrdDialog.findViewById(R.id.iv_enter_pswrd_show)
        val ivEnterHide: ImageView = pswrdDialog.findViewById(R.id.iv_enter_pswrd_hide)
        (assets.let {
            // Both password fields use the font file loaded from the app's assets, so that the
            // hidden and shown text keep the same look.
            Typeface.createFromAsset(
                it, "font/sofia_pro_semi_bold.otf"
            )
        }).also {
            etEnterPswrd.typeface = it
            etConfirmPswrd.typeface = it
        }
        // The password input variation masks the text at first; the eye icons below switch the
        // masking on and off.
        etEnterPswrd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        etConfirmPswrd.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        ivEnterShow.setOnClickListener {
            ivEnterShow.visibility = View.GONE
            ivEnterHide.visibility = View.VISIBLE
            // Each toggle swaps which icon is visible, changes the transformation method, and
            // moves the cursor back to the end, since changing the transformation can move the
            // selection.
            etEnterPswrd.transformationMethod = HideReturnsTransformationMethod()
            etEnterPswrd.setSelection(etEnterPswrd.text.length)
        }
        ivEnterHide.setOnClickListener {
            ivEnterShow.visibility = View.VISIBLE
            ivEnterHide.visibility = View.GONE
            etEnterPswrd.transformationMethod = PasswordTransformationMethod()
            etEnterPswrd.setSelection(etEnterPswrd.text.length)
        }
        ivConfirmShow.setOnClickListener {
            ivConfirmShow.visibility = View.GONE
            ivConfirmHide.visibility = View.VISIBLE
            etConfirmPswrd.transformationMethod = HideReturnsTransformationMethod()
            etConfirmPswrd.setSelection(etConfirmPswrd.text.length)
        }
        ivConfirmHide.setOnClickListener {
            ivConfirmShow.visibility = View.VISIBLE
            ivConfirmHide.visibility = View.GONE
            etConfirmPswrd.transformationMethod = PasswordTransformationMethod()
            etConfirmPswrd.setSelection(etConfirmPswrd.text.length)
        }
        pswrdDialog.findViewById<View>(R.id.tv_done).setOnClickListener {
            // Checks run in order: password empty, confirmation empty, mismatch, then length. Only
            // the first failing check shows its toast.
            if (etEnterPswrd.text.toString() == "") {
                Toast.makeText(
                    this,
                    getString(R.string.enter_password),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (etConfirmPswrd.text.toString() == "") {
                Toast.makeText(this, getString(R.string.confirmPass), Toast.LENGTH_LONG).show()
            } else if (etEnterPswrd.text.toString() != etConfirmPswrd.text.toString()) {
                Toast.makeText(
                    this,
                    getString(R.string.password_confirmed_password),
                    Toast.LENGTH_LONG
                ).show()
            } else if (etEnterPswrd.text.toString().length <= 3) {
                Toast.makeText(
                    this,
                    getString(R.string.password_should_greator),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                this.groupDocImg = groupDocImg
                this.share = share
                // pdfName comes from the name dialog, which has already refused an empty value; a
                // null here would throw.
                editPDFName = pdfName!!
                txtPassword = etEnterPswrd.text.toString()
                if (Prefs.getBoolean("subscription", false)) {
                    exportPDF(groupDocImg, getString(R.string.pdf_with_password),
                        txtPassword, pdfName, share)
                    pswrdDialog.dismiss()
                } else {
                    if (Prefs.getBoolean("freeSaved", false)) {
                        pswrdDialog.dismiss()
                        isSavePDFWithLock = true
                        moveToPremiumScreen()
                    } else {
                        Prefs.putBoolean("freeSaved", true)
                        exportPDF(groupDocImg, getString(R.string.pdf_with_password),
                            txtPassword, pdfName, share)
                        pswrdDialog.dismiss()
                    }
                }
            }
        }
        pswrdDialog.findViewById<View>(R.id.tv_cancel).setOnClickListener { pswrdDialog.dismiss() }
        pswrdDialog.show()
    }

    /**
     * Overload from OnTaskFinish, separate from Activity.finish(); it only opens the action sheet
     * for the given position and row.
     */
    override fun finish(data: Int, data2: DBModel) {
        this.showBottomSheet(data, data2)
    }

    /**
     * When the single-page editor returns RESULT_OK, the existing adapter is told to redraw. The
     * list is not read again from the database.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            if (adapter!=null){
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens SingleEditActivity for this row's page image with the group flag set; its result is
     * handled by resultLauncher.
     */
    override fun onViewHolder(data: DBModel) {
        val intent = Intent(this, SingleEditActivity::class.java)
        intent.putExtra("isFromGroup", true)
        intent.putExtra("filePath", data.group_doc_img)
        resultLauncher.launch(intent)
    }

    /**
     * Only stores the position reported through PositionListener.
     */
    override fun onPosition(position: Int) {
        selectedPosition = position
    }
}
