/*
 * Shows the scanned document groups in a list, starts the scanner behind a camera permission and
 * network check, and offers a per-group menu to export, share, save, rename or delete a group.
 * Groups are loaded off the main thread into finalList, and the adapter reads that same list, so
 * both must be refreshed together. A local broadcast with action "Home" reloads the list, and
 * renaming sends that broadcast. When no "subscription" pref is set, the first export, share or
 * gallery save runs at once and sets "freeSaved". Later ones record a pending flag plus their
 * arguments in fields, and then go through checkPremiumAndPerformFunctionality, which ends in
 * saveData.
 */
package com.dorlavia.camscanner.fragments

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.activities.GroupDocumentActivity
import com.dorlavia.camscanner.activities.ScanActivity
import com.dorlavia.camscanner.adapters.HomeFragmentAdapter
import com.dorlavia.camscanner.adsmodule.InterstitialManager
import com.dorlavia.camscanner.databinding.FragmentHomeBinding
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.listener.AdapterClickListener
import com.dorlavia.camscanner.loading.KProgressHUD
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.App
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.DebounceClickHandler
import com.dorlavia.camscanner.utils.PermissionUtils
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pixplicity.easyprefs.library.Prefs

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : Fragment() {
    /**
     * Created in initControl; the rest of the class uses it with !!, so nothing may run before
     * onCreateView.
     */
    var dbHelper: DBHelper? = null
    /**
     * The list the adapter was built with; setAllGroupAdapter clears and refills this same
     * instance rather than replacing it, so the adapter sees the new rows.
     */
    var finalList = ArrayList<DBModel>()
    /**
     * Sent to ScanActivity as the "pos" extra; setupPagerAdapter resets it to 0.
     */
    var position = 0
    var allGroupAdapter: HomeFragmentAdapter? = null
    private var model: DBModel? = null
    /**
     * Pending-action flags: saveData runs the first one set, in the order without-lock PDF, locked
     * PDF, image share, gallery save, and then clears all four.
     */
    private var isSavePDFWithLock = false
    private var isSavePDFWithoutLock = false
    private var isSharedImage = false
    private var isSavedGallery = false


    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentHomeBinding
    var loadingDialog: KProgressHUD? = null
    var isScreenFocusAndView = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Here we use Data Binding to inflate the layout
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home,
            container,
            false
        )

        // initControl must run first, because actionControl and the adapter callbacks rely on
        // dbHelper, loadingDialog and the receiver that it sets up.
        initControl()
        actionControl()

        return binding.getRoot()
    }

    private fun actionControl() {
        // The click is wrapped in DebounceClickHandler, so rapid repeat taps on the camera button
        // do not start the scanner more than once.
        binding.ivGroupCamera.setOnClickListener(DebounceClickHandler {

            openScannerWithPermissionCheck()
        })
    }

    /**
     * Registered as a property initializer, so it is in place before the fragment is started, as
     * the Activity Result API requires.
     */
    private val cameraPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            var isPermissionGranted = true
            val listPermissionStatus = ArrayList<String>()
            // Each denied permission adds its status string from Utils.getPermissionStatus;
            // granted entries add nothing, so the list is empty when everything is granted.
            it.entries.forEach { map ->
                if (!map.value) {
                    isPermissionGranted = false
                    listPermissionStatus.add(
                        Utils.getPermissionStatus(
                            requireActivity(),
                            map.key
                        )
                    )
                }
            }
            // One "blocked" permission is enough to send the user to the settings prompt. If some
            // were denied but none blocked, neither branch runs and the request ends with no
            // action.
            if (listPermissionStatus.contains("blocked")) {

                Utils.showPermissionSetting(
                    binding.root.context,
                    binding.root.context.getString(R.string.we_need_camera_permission_to_use_this_feature)
                )
            } else if (isPermissionGranted) {
                openScanner()
            }
        }

    private fun openScannerWithPermissionCheck() {
        val permissionUtils = PermissionUtils(requireActivity(), cameraPermissionResult)
        // With the permission already held, this goes straight to openScanner; otherwise the
        // dialog from PermissionUtils gets the launcher above, whose callback finishes the flow.
        if (permissionUtils.isCameraPermissionGranted()) {
            openScanner()
        } else {
            permissionUtils.showCameraPermissionDailog(
                binding.root.context.getString(R.string.we_need_camera_permission_to_use_this_feature)
            )
        }
    }

    private fun openScanner() {
        // The scanner opens only when Utils reports a network connection; otherwise the user sees
        // a toast and nothing is launched.
        if (!Utils.isNetworkAvailable(binding.root.context)) {
            Utils.showToast(binding.root.context, binding.root.context.getString(R.string.connect_internet))
        } else {
            startScanActivity(position)
        }

    }

    private fun initControl() {
        // Here we have to initialize the control
        dbHelper = DBHelper(binding.root.context)

        loadingDialog = Constant.loadingDilog(binding.root.context)
        // The "Home" action here must match the Intent action sent from updateGroupName; onDestroy
        // removes this same onNotice receiver.
        LocalBroadcastManager.getInstance(binding.root.context)
                    .registerReceiver(
                        onNotice,
                        IntentFilter("Home")
                    )

        // Builds the adapter and tabs, and sets position to 0 and Constant.current_tag to "All
        // Docs". No groups are loaded here; setMenuVisibility and the "Home" broadcast trigger the
        // loading.
        setupPagerAdapter()
    }

    private fun setupPagerAdapter() {
        position = 0
        initAdapter()
        // This is a shared static in Constant, so other screens read this default tag until the
        // tab listener changes it.
        Constant.current_tag = "All Docs"

        val itemTabList = binding.root.context.resources.getStringArray(R.array.tabList)
        // One tab per entry of R.array.tabList, in array order; the listener receives the same
        // array, so tab indexes match its entries.
        for (tabItem in itemTabList) {
            binding.tagTabs.addTab(binding.tagTabs.newTab().setText(tabItem))
        }

        binding.tagTabs.addOnTabSelectedListener(HomeFragmentTagTabListener(itemTabList, this))
    }

    private val onNotice: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // Any "Home" broadcast, such as the one sent after a rename, reloads the whole group
            // list from the database.
            setAllGroupAdapter()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver added in initControl. It goes through binding.root.context, so
        // it depends on binding having been set in onCreateView.
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(onNotice)
    }

    private fun startScanActivity(position: Int) {
        val intent = Intent(binding.root.context, ScanActivity::class.java)
        // Sends the current position field, which setupPagerAdapter sets to 0, along with
        // "isFromHome" = true.
        intent.putExtra("pos", position)
        intent.putExtra("isFromHome", true)
        startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(
            binding.root.context,
            R.anim.in_from_bottom,
            R.anim.out_to_top
        ).toBundle())
    }

    private fun initAdapter() {

        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(binding.root.context)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        val mLayoutManager: RecyclerView.LayoutManager = linearLayoutManager
        // The adapter gets no new instance on reload; setAllGroupAdapter mutates finalList in
        // place and updateNoDataListener calls notifyDataSetChanged.
        binding.rvGroup.setHasFixedSize(true)
        binding.rvGroup.layoutManager = mLayoutManager

        allGroupAdapter =
            HomeFragmentAdapter(finalList, object : AdapterClickListener {
                override fun onItemClick(position: Int, view: View) {
                    // The more icon opens the action sheet for that row's group; a click on any
                    // other view of the row opens the group.
                    if (view.id == R.id.iv_group_more) {

                         bottomSheet(finalList[position])

                    } else {

                        openGroupDocument(position)

                    }
                }
            })

        binding.rvGroup.adapter = allGroupAdapter
    }

    fun openGroupDocument(position: Int) {
        // The group name goes to GroupDocumentActivity through the static Constant.group_name, not
        // through an Intent extra, so it must be set before startActivity. A null group_name
        // throws here.
        Constant.group_name = finalList[position].group_name!!
        val groupDocActivityIntent = Intent(context, GroupDocumentActivity::class.java)

        startActivity(groupDocActivityIntent, ActivityOptionsCompat.makeCustomAnimation(
            binding.root.context,
            R.anim.in_from_bottom,
            R.anim.out_to_top
        ).toBundle())
    }

    internal fun setAllGroupAdapter() {
        // The spinner appears only on a first or empty load; if rows are already showing, the
        // reload happens without it.
        if (finalList.isEmpty()) loadingDialog?.show()


        // load the groups off the main thread, then refresh the list on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            // The load block runs on Dispatchers.IO and the coroutine suspends on await, so the
            // main thread is not blocked while the database is read.
            val list = async(Dispatchers.IO, block = HomeFragmentLoadGroups(this@HomeFragment))
            val files = list.await()
            finalList.clear()
            // Null entries from the load are dropped; for example, a result of [A, null, B] leaves
            // finalList as [A, B].
            files.forEachIndexed { _, documentFile ->
                if (documentFile != null) {
                    finalList.add(documentFile)
                }
            }

            // Runs on the main thread with an object built from this fragment, after finalList has
            // been refilled.
            withContext(Dispatchers.Main, HomeFragmentShowLoadedGroups(this@HomeFragment))


        }

    }

    /**
     * Always dismisses the loading dialog first. An empty finalList shows the empty layout and
     * does not notify the adapter; a non-empty one shows the list and rebinds every row.
     */
    internal fun updateNoDataListener() {
        loadingDialog?.dismiss()

        if (finalList.isNotEmpty()) {

            binding.rvGroup.visibility = View.VISIBLE
            binding.lyEmpty.visibility = View.GONE
            allGroupAdapter?.notifyDataSetChanged()
        } else {
            binding.rvGroup.visibility = View.GONE
            binding.lyEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the per-group action sheet. Every action first dismisses the sheet, and all of them
     * act on the groupModel captured here.
     */
    private fun bottomSheet(groupModel: DBModel) {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val bottomSheetDialogView = layoutInflater.inflate(R.layout.group_bottomsheet_dialog, null)
        bottomSheetDialog.setContentView(bottomSheetDialogView)
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bottomSheetDialog.show()

        val tvDialogTitle: TextView = bottomSheetDialogView.findViewById(R.id.tv_dialog_title)
        tvDialogTitle.text = groupModel.group_name
        val tvDate: TextView = bottomSheetDialogView.findViewById(R.id.tv_dialog_date)
        tvDate.text = groupModel.group_date

        val rlSaveToPDF: RelativeLayout =
            bottomSheetDialogView.findViewById(R.id.rl_save_as_pdf)
        val rlShare: RelativeLayout = bottomSheetDialogView.findViewById(R.id.rl_share)
        val rlSaveToGallery: RelativeLayout =
            bottomSheetDialogView.findViewById(R.id.rl_save_to_gallery)
        val rlSendToMail: RelativeLayout =
            bottomSheetDialogView.findViewById(R.id.rl_send_to_mail)
        val rlMoveFolder: RelativeLayout =
            bottomSheetDialogView.findViewById(R.id.rl_move_folder)

        // Only an empty group_first_img string hides the export, share, gallery, mail and move
        // rows; a null value gives null, which falls to else, so all rows stay visible. Rename and
        // delete always stay visible.
        when (groupModel.group_first_img?.isEmpty()) {
            true -> {
                rlSaveToPDF.visibility = View.GONE
                rlShare.visibility = View.GONE
                rlSaveToGallery.visibility = View.GONE
                rlSendToMail.visibility = View.GONE
                rlMoveFolder.visibility = View.GONE
            }
            else -> {}
        }
        rlMoveFolder.setOnClickListener {

            bottomSheetDialog.dismiss()
        }

        rlSaveToPDF.setOnClickListener {
            bottomSheetDialog.dismiss()

            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.save_pdf_dialog_main)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            val rlWithoutPassword: View =
                dialog.findViewById(R.id.rl_save_pdf)
            // Both save options pass share = false and differ only in the title string.
            // saveGroupAsPDFDialog compares that title against save_as_pdf to choose between a
            // plain export and the password dialog.
            rlWithoutPassword.setOnClickListener {

                saveGroupAsPDFDialog(
                    groupModel.group_name,
                    getString(R.string.save_as_pdf),
                    tvDialogTitle.text.toString(),
                    false
                )
                dialog.dismiss()
            }

            val rlWithPassword: View = dialog.findViewById(R.id.rl_save_pdf_pswrd)
            rlWithPassword.setOnClickListener {
                saveGroupAsPDFDialog(
                    groupModel.group_name,
                    getString(R.string.save_with_password),
                    tvDialogTitle.text.toString(),
                    false
                )
                dialog.dismiss()
            }



            val ivClose: View = dialog.findViewById(R.id.iv_close)
            ivClose.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
        rlShare.setOnClickListener {


            bottomSheetDialog.dismiss()

            val dialog = Dialog(requireContext())
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.share_group_doc)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            val rlSharePdf: View = dialog.findViewById(R.id.rl_share_pdf)
            rlSharePdf.setOnClickListener {
                saveGroupAsPDFDialog(
                    groupModel.group_name,
                    getString(R.string.save_as_pdf),
                    tvDialogTitle.text.toString(),
                    true
                )

                dialog.dismiss()
            }

            val rlShareImage: View = dialog.findViewById(R.id.rl_share_img)
            rlShareImage.setOnClickListener {

                // Stored in the model field because saveData may run the share later, after the ad
                // path, and reads the group from that field.
                this@HomeFragment.model = groupModel

                // Gate order: with the "subscription" pref, the share runs at once. With no
                // subscription and "freeSaved" already true, it is queued through isSharedImage.
                // Otherwise this is the free use: "freeSaved" is set and the share runs.
                if (Prefs.getBoolean("subscription", false)) {
                    shareImage(groupModel)
                    dialog.dismiss()
                } else if (Prefs.getBoolean("freeSaved", false)) {
                    dialog.dismiss()
                    isSharedImage = true
                    checkPremiumAndPerformFunctionality()
                } else {
                    Prefs.putBoolean("freeSaved", true)
                    shareImage(groupModel)
                    dialog.dismiss()
                }
            }
            val rlSharePdfPassword: View =
                dialog.findViewById(R.id.rl_share_pdf_pswrd)
            rlSharePdfPassword.setOnClickListener {
                saveGroupAsPDFDialog(
                    groupModel.group_name,
                    getString(R.string.save_with_password),
                    tvDialogTitle.text.toString(),
                    true
                )
                dialog.dismiss()
            }

            val ivClose: View = dialog.findViewById(R.id.iv_close)
            ivClose.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

        val rlRename: View = bottomSheetDialogView.findViewById(R.id.rl_rename)
        rlRename.setOnClickListener {


            bottomSheetDialog.dismiss()
            // The name is passed with !!, so a group without a name throws here when rename is
            // chosen.
            updateGroupName(groupModel.group_name!!)
        }


        rlSaveToGallery.setOnClickListener {


            bottomSheetDialog.dismiss()

            // Same gate as image sharing, with isSavedGallery as the pending flag; the model field
            // is set first because saveData reads it.
            this@HomeFragment.model = groupModel

            if (Prefs.getBoolean("subscription", false)) {
                saveToGallery(groupModel)
            } else if (Prefs.getBoolean("freeSaved", false)) {
                isSavedGallery = true
                checkPremiumAndPerformFunctionality()
            } else {
                Prefs.putBoolean("freeSaved", true)
                saveToGallery(groupModel)
            }


        }

        rlSendToMail.setOnClickListener {


            bottomSheetDialog.dismiss()

        }
        val rlDelete: View = bottomSheetDialogView.findViewById(R.id.rl_delete)
        rlDelete.setOnClickListener {


            bottomSheetDialog.dismiss()

            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.delete_document_dialog)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            val tvDelete: View = dialog.findViewById(R.id.tv_delete)
            tvDelete.setOnClickListener {

                val documentList: List<DBModel> =
                    dbHelper!!.getGroupDocs(groupModel.group_name!!.replace(" ", ""))
                documentList.forEachIndexed { _, dbModel ->
                    File(dbModel.group_doc_img!!).delete()

                }
                dbHelper!!.deleteGroup(groupModel.group_name)
                dialog.dismiss()
                // Reloads from the database, so the deleted group leaves the list on the next
                // refresh.
                setAllGroupAdapter()

            }

            val ivClose: View = dialog.findViewById(R.id.iv_close)
            ivClose.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()

        }


    }

    /**
     * Without a subscription in Preferences, the action goes through the interstitial path; with
     * one, saveData runs at once. This check reads Preferences().isSubScribed, not the
     * "subscription" pref the callers test.
     */
    private fun checkPremiumAndPerformFunctionality() {
        if (Preferences().isSubScribed == false) {
            saveDataWithAdLogic()
        } else {
            saveData()
        }
    }

    private fun saveDataWithAdLogic() {
        var localAct = activity
        // If the fragment is detached, activity is null and nothing runs; the pending flags stay
        // set until saveData next runs.
        if (localAct != null) {
            if (Preferences().isSubScribed == false) {
                // Because of the safe call, if preLoadAllScreenInterstital is null no ad is shown,
                // the callback object is never passed on, and the pending action does not run.
                InterstitialManager.preLoadAllScreenInterstital
                    ?.showInterstitial(localAct, HomeFragmentSaveDataAfterAd(localAct, this@HomeFragment), false)
            } else {
                saveData()
            }

        }
    }

    private fun saveToGallery(groupModel: DBModel) {
        val documentList: List<DBModel> =
            dbHelper!!.getGroupDocs(groupModel.group_name!!.replace(" ", ""))
        val pathList = ArrayList<String>()
        documentList.forEach { i ->
            pathList.add(i.group_doc_img!!)
        }
        // Utils.saveToGallery gets loadingDialog as well; it is created in initControl, so it is
        // not null after onCreateView.
        Utils.saveToGallery(pathList, loadingDialog!!)
    }

    private fun shareImage(groupModel: DBModel) {
        val documentList: List<DBModel> =
            dbHelper!!.getGroupDocs(groupModel.group_name!!.replace(" ", ""))
        // A group with no document rows shows a toast instead of opening an empty share sheet.
        if (documentList.isNotEmpty()) {
            val imageUri = ArrayList<Uri>()
            documentList.forEach { item ->
                imageUri.add(
                    Utils.getURIFromFile(File(item.group_doc_img))!!
                )
            }

            val intent = Intent()
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            // Read permission on the Uris is granted to the app the user picks, which lets it open
            // the images; the group name goes in as the subject.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                groupModel.group_name
            )
            startActivity(Intent.createChooser(intent, null))
        } else {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.noDocumentFound),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    private fun updateGroupName(groupName: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.update_group_name)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val etGroupName: EditText = dialog.findViewById(R.id.et_group_name)
        etGroupName.setText(groupName)
        etGroupName.setSelection(etGroupName.text.length)

        val tvDone: TextView = dialog.findViewById(R.id.tv_done)
        tvDone.setOnClickListener {
            // Rejects an empty name, a name starting with a digit and any name containing a space:
            // "1stScan" and "Scan 1" are refused, while "Scan1" is accepted.
            if (etGroupName.text.toString() == "" || Character.isDigit(etGroupName.text.toString().get(0)) ||
                etGroupName.text.toString().contains(" ")
            ) {
                Toast.makeText(requireContext(), getString(R.string.enterDocumentName), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // The database update runs first; the list refresh is left to the "Home" broadcast
                // sent below.
                dbHelper!!.updateGroupName(
                    requireActivity(),
                    groupName, etGroupName.text.toString().trim()
                )
                dialog.dismiss()
                // The broadcast is delayed 500 ms after the dialog is dismissed; it reaches
                // onNotice, which calls setAllGroupAdapter. The manager is taken from App.instance
                // rather than this fragment, so the send does not need binding.
                Handler(Looper.getMainLooper()).postDelayed({
                    val intent = Intent("Home")
                    LocalBroadcastManager.getInstance(App.instance!!).sendBroadcast(intent)
                }, 500)
            }
        }

        val tvCancel: TextView = dialog.findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Arguments kept for a queued export: saveData reads name, txtPassword, share and editPDFName
     * to call exportPDF after the ad path.
     */
    private var name: String? = null
    private var txtPassword = String()
    private var share = false
    private var editPDFName = String()
    /**
     * Runs at most one pending action, checked in the order shown, then clears all four flags. For
     * example, if only isSavedGallery is true, the group in model is saved to the gallery and the
     * flag is cleared.
     */
    fun saveData() {
        if (isSavePDFWithoutLock) {
            exportPDF(name, "PDF", "", editPDFName, share)
        } else if (isSavePDFWithLock) {
            // A locked-PDF export run from here also sets "freeSaved"; the plain-PDF branch does
            // not.
            Prefs.putBoolean("freeSaved", true)
            exportPDF(name, getString(R.string.pdf_with_password), txtPassword, editPDFName, share)

        } else if (isSharedImage) {
            shareImage(this@HomeFragment.model!!)

        } else if (isSavedGallery) {
            saveToGallery(this@HomeFragment.model!!)

        }
        isSavePDFWithoutLock = false; isSavePDFWithLock = false; isSharedImage = false; isSavedGallery = false
    }

    /**
     * pdfType is shown as the dialog title and also acts as the mode: a title equal to save_as_pdf
     * means a plain export, and any other title leads to the password dialog.
     */
    private fun saveGroupAsPDFDialog(
        groupName: String?,
        pdfType: String,
        groupNameText: String,
        shareStatus: Boolean
    ) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.save_pdf_dialog_sub)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val tvTitle: TextView = dialog.findViewById(R.id.tv_title)
        val etPdfName: EditText = dialog.findViewById(R.id.et_pdf_name)
        tvTitle.setText(pdfType)
        etPdfName.setText(groupNameText)
        etPdfName.setSelection(etPdfName.text.length)

        val tvDone: TextView = dialog.findViewById(R.id.tv_done)
        tvDone.setOnClickListener {
            // A blank name only sets an error on the field and keeps the dialog open; any
            // non-empty name is accepted as typed.
            if (!TextUtils.isEmpty(etPdfName.text)) {
                if (tvTitle.text.toString() == getString(R.string.save_as_pdf)) {
                    // The arguments are copied to fields before the gate, so a queued export
                    // through saveData uses the same values.
                    name = groupName
                    editPDFName = etPdfName.text.toString()
                    share = shareStatus
                    if (Prefs.getBoolean("subscription", false)) {
                        // Plain exports pass the literal "PDF" as inputType and an empty password;
                        // password exports pass the pdf_with_password string and the typed
                        // password.
                        exportPDF(groupName, "PDF", "", editPDFName, shareStatus)
                    } else if (Prefs.getBoolean("freeSaved", false)) {
                        isSavePDFWithoutLock = true
                        checkPremiumAndPerformFunctionality()
                    } else {
                        Prefs.putBoolean("freeSaved", true)
                        exportPDF(groupName, "PDF", "", editPDFName, shareStatus)
                    }
                } else {
                    // The typed PDF name goes on to the password dialog, which sets the fields and
                    // passes the gate itself.
                    shareGroupPDFWithPswrd(groupName, shareStatus, etPdfName.text.toString())
                }
                dialog.dismiss()
            } else etPdfName.error = getString(R.string.name_cant_empty)
        }

        val tvCancel: TextView = dialog.findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun exportPDF(
        groupName: String?,
        inputType: String,
        password: String,
        pdfName: String,
        share: Boolean
    ) {
        // The loading dialog is shown here; the work runs on Dispatchers.IO in a CoroutineScope
        // built on the spot, so it is not cancelled when the fragment is destroyed.
        loadingDialog!!.show()
        CoroutineScope(Dispatchers.IO).launch(
            block = HomeFragmentExportPDF(
                inputType,
                this@HomeFragment,
                pdfName,
                share,
                password,
                groupName
            )
        )
    }

    private fun shareGroupPDFWithPswrd(
        groupName: String?,
        shareStatus: Boolean,
        pdfName: String
    ) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.set_pdf_pswrd)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val etPassword: EditText = dialog.findViewById(R.id.et_enter_pswrd)
        val etConfirmPswrd: EditText = dialog.findViewById(R.id.et_confirm_pswrd)
        val imgShowConfirmPassword: ImageView = dialog.findViewById(R.id.iv_confirm_pswrd_show)
        val imgHideConfirmPassword: ImageView = dialog.findViewById(R.id.iv_confirm_pswrd_hide)
        val imgShowPassword: ImageView = dialog.findViewById(R.id.iv_enter_pswrd_show)
        val imgHidePassword: ImageView = dialog.findViewById(R.id.iv_enter_pswrd_hide)

        // Both password fields get the font from assets; createFromAsset throws if that file is
        // missing.
        val typeface =
            Typeface.createFromAsset(requireContext().assets, "font/sofia_pro_semi_bold.otf")
        etPassword.typeface = typeface
        etConfirmPswrd.typeface = typeface

        // Both fields start masked; the show and hide icons below switch between the two
        // transformation methods.
        etPassword.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        etConfirmPswrd.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        imgShowPassword.setOnClickListener {
            imgShowPassword.visibility = View.GONE
            imgHidePassword.visibility = View.VISIBLE
            etPassword.transformationMethod = HideReturnsTransformationMethod()
            // After the transformation changes, the cursor is moved back to the end of the text.
            etPassword.setSelection(etPassword.text.length)
        }
        imgHidePassword.setOnClickListener {
            imgShowPassword.visibility = View.VISIBLE
            imgHidePassword.visibility = View.GONE
            etPassword.transformationMethod = PasswordTransformationMethod()
            etPassword.setSelection(etPassword.text.length)
        }
        imgShowConfirmPassword.setOnClickListener {
            imgShowConfirmPassword.visibility = View.GONE
            imgHideConfirmPassword.visibility = View.VISIBLE
            etConfirmPswrd.transformationMethod = HideReturnsTransformationMethod()
            etConfirmPswrd.setSelection(etConfirmPswrd.text.length)
        }
        imgHideConfirmPassword.setOnClickListener {
            imgShowConfirmPassword.visibility = View.VISIBLE
            imgHideConfirmPassword.visibility = View.GONE
            etConfirmPswrd.transformationMethod = PasswordTransformationMethod()
            etConfirmPswrd.setSelection(etConfirmPswrd.text.length)
        }

        val tvDone: TextView = dialog.findViewById(R.id.tv_done)
        tvDone.setOnClickListener {

            // Checks run in order and the first failure shows its toast and keeps the dialog open:
            // empty password, empty confirmation, mismatch, then length. "abc" is rejected as too
            // short, and "abcd" typed twice passes.
            when {
                etPassword.text.toString() == "" -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.enter_password),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                etConfirmPswrd.text.toString() == "" -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.enter_confirmed_password),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                etPassword.text.toString() != etConfirmPswrd.text.toString() -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.password_confirmed_password),
                        Toast.LENGTH_LONG
                    ).show()
                }
                etPassword.text.toString().length <= 3 -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.password_should_greator),
                        Toast.LENGTH_LONG
                    ).show()
                }
                else -> {
                    // The fields are set before the gate so that saveData can repeat this export
                    // with the same password and name if it is queued.
                    name = groupName
                    txtPassword = etPassword.text.toString()
                    share = shareStatus
                    editPDFName = pdfName
                    if (Prefs.getBoolean("subscription", false)) {
                        exportPDF(
                            groupName,
                            getString(R.string.pdf_with_password),
                            txtPassword,
                            pdfName,
                            shareStatus
                        )
                        dialog.dismiss()
                    } else if (Prefs.getBoolean("freeSaved", false)) {
                        dialog.dismiss()
                        isSavePDFWithLock = true
                        checkPremiumAndPerformFunctionality()
                    } else {
                        Prefs.putBoolean("freeSaved", true)
                        exportPDF(
                            groupName,
                            getString(R.string.pdf_with_password),
                            txtPassword,
                            pdfName,
                            shareStatus
                        )
                        dialog.dismiss()}

                }
            }
        }

        val tvCancel: TextView = dialog.findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Each call clears isScreenFocusAndView. When the fragment becomes visible, after a 200 ms
     * delay on IO, the block built from this fragment runs on the main thread.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isScreenFocusAndView = false
        if (menuVisible) {
            CoroutineScope(Dispatchers.IO).launch {
                delay(200)
                withContext(Dispatchers.Main, HomeFragmentReloadGroups(this@HomeFragment))
            }
        }

    }

    companion object {

        /**
         * The fragment is created with an empty arguments Bundle; nothing in this class reads
         * arguments.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
