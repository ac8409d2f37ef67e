/*
 * Shows a bottom sheet of actions for one document group held in a DBModel: save or share it as a
 * PDF with or without a password, share its image, save it to the gallery, rename it and delete
 * it. onCreate restores the model and position from the arguments before onCreateView builds the
 * view and wires each row to a plain Dialog. The PDF path chains dialogs: saveGroupAsPDFDialog
 * asks for a file name, then calls exportPDF directly or goes through shareGroupPDFWithPswrd,
 * which collects a password first. Rename and delete tell other screens through local broadcasts,
 * and several actions close the sheet through dismissAfterDelay.
 */
package com.dorlavia.camscanner.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.loading.KProgressHUD
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The empty primary constructor lets the fragment framework recreate the sheet, so all state has
 * to come from the arguments rather than from constructor fields.
 */
class GroupBottomSheet() :
    BottomSheetDialogFragment() {

    /**
     * Set in onCreate, so reading it before onCreate throws; onCreateView relies on it already
     * being set.
     */
    lateinit var model: DBModel
    /**
     * Chooses the delete behaviour: 0 removes the whole group and finishes the activity, and any
     * other value deletes only this document.
     */
    var position = 0

    /**
     * Created in onCreateView and dereferenced with !! in click handlers, which can only fire once
     * the view exists.
     */
    var dbHelper: DBHelper? = null
    var path: String? = null
    /**
     * One HUD is built per view creation and is shared by the gallery save and exportPDF.
     */
    lateinit var loading: KProgressHUD

    // The model and position travel in the arguments, so that the sheet can be recreated
    constructor(model: DBModel, position: Int) : this() {
        arguments = Bundle().apply { putSerializable("model", model); putInt("position", position) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the sheet was built without arguments, so only sheets made
        // through the two-argument constructor get past this line.
        model = requireArguments().getSerializable("model") as DBModel
        position = requireArguments().getInt("position")
    }

    // Dismisses the sheet after a short delay.
    fun dismissAfterDelay() {
        val handler = Handler(Looper.getMainLooper())
        // The 500 ms post can outlive the fragment, for example after a delete finishes the
        // activity, so dismiss is skipped once the fragment is no longer added.
        handler.postDelayed({ if (isAdded) dismiss() }, 500)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View =
            inflater.inflate(R.layout.group_bottomsheet_dialog, container, false)

        loading = Constant.loadingDilog(requireContext())
        dbHelper = DBHelper(requireContext())

        val tvTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
        tvTitle.text = model.group_name

        val tvDate = view.findViewById<TextView>(R.id.tv_dialog_date)
        tvDate.text = model.group_date

        val rlSavePDF = view.findViewById<RelativeLayout>(R.id.rl_save_as_pdf)
        val rlShare = view.findViewById<RelativeLayout>(R.id.rl_share)
        val rlSaveGallery = view.findViewById<RelativeLayout>(R.id.rl_save_to_gallery)
        val rlEmail = view.findViewById<RelativeLayout>(R.id.rl_send_to_mail)
        val rlFolder = view.findViewById<RelativeLayout>(R.id.rl_move_folder)

        // Only a non-null but empty group_first_img hides the five export and move rows, leaving
        // rename and delete; a null value leaves every row visible.
        if (model.group_first_img != null) {
            if (model.group_first_img!!.isEmpty()) {
                rlSavePDF.visibility = View.GONE
                rlShare.visibility = View.GONE
                rlSaveGallery.visibility = View.GONE
                rlEmail.visibility = View.GONE
                rlFolder.visibility = View.GONE
            }
        }

        rlFolder.setOnClickListener { v ->
            dismissAfterDelay()
        }

        // Both options pass share as false; the title string passed on is what
        // saveGroupAsPDFDialog later uses to pick the plain or password route.
        rlSavePDF.setOnClickListener { v ->

            val savePdfDialog = Dialog(requireContext())
            savePdfDialog.setContentView(R.layout.save_pdf_dialog_main)
            savePdfDialog.setCancelable(false)
            savePdfDialog.setCanceledOnTouchOutside(false)

            val rlSave = savePdfDialog.findViewById<View>(R.id.rl_save_pdf)
            val rlSaveWithPswrd = savePdfDialog.findViewById<View>(R.id.rl_save_pdf_pswrd)
            val ivClose = savePdfDialog.findViewById<View>(R.id.iv_close)
            rlSave.setOnClickListener {
                // tvTitle holds the group name, so the group name becomes the default file name.
                saveGroupAsPDFDialog(
                    model.group_name, getString(R.string.save_as_pdf), tvTitle.text.toString(), false
                )
                savePdfDialog.dismiss()
            }
            rlSaveWithPswrd.setOnClickListener {
                saveGroupAsPDFDialog(
                    model.group_name,
                    getString(R.string.save_with_password),
                    tvTitle.text.toString(),
                    false
                )
                savePdfDialog.dismiss()
            }
            ivClose.setOnClickListener {
                savePdfDialog.dismiss()
            }
            savePdfDialog.show()
        }

        // Mirrors the save picker, but the PDF options pass share as true, and there is also an
        // option to share the image directly.
        rlShare.setOnClickListener { v ->
            val shareDialog = Dialog(requireContext())
            shareDialog.setContentView(R.layout.share_group_doc)
            shareDialog.setCancelable(false)
            shareDialog.setCanceledOnTouchOutside(false)

            val rlPDF = shareDialog.findViewById<View>(R.id.rl_share_pdf)
            val rlImage = shareDialog.findViewById<View>(R.id.rl_share_img)
            val rlPDFWithPswrd = shareDialog.findViewById<View>(R.id.rl_share_pdf_pswrd)
            val ivClose = shareDialog.findViewById<View>(R.id.iv_close)

            rlPDF.setOnClickListener {
                saveGroupAsPDFDialog(
                    model.group_name,
                    getString(R.string.save_as_pdf),
                    tvTitle.text.toString(),
                    true
                )
                shareDialog.dismiss()
            }
            rlImage.setOnClickListener {
                // group_doc_img must be non-null here, and the URI from Utils.getURIFromFile is
                // asserted non-null too; either being null throws.
                val file = File(model.group_doc_img!!)
                val fileUri = Utils.getURIFromFile(file)!!
                val shareImageIntent = Intent()
                shareImageIntent.action = Intent.ACTION_SEND
                shareImageIntent.type = "image/*"
                shareImageIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                // Assigning flags replaces any earlier flags; read permission is needed so the
                // receiving app can open the URI.
                shareImageIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                shareImageIntent.putExtra(Intent.EXTRA_SUBJECT, model.group_name)
                // The chooser title is the document name, while the subject extra is the group
                // name.
                startActivity(Intent.createChooser(shareImageIntent, model.group_doc_name))
                dismissAfterDelay()
                shareDialog.dismiss()
            }
            rlPDFWithPswrd.setOnClickListener {
                saveGroupAsPDFDialog(
                    model.group_name,
                    getString(R.string.save_with_password),
                    tvTitle.text.toString(),
                    true
                )
                shareDialog.dismiss()
            }
            ivClose.setOnClickListener {
                shareDialog.dismiss()
            }
            shareDialog.show()
        }

        val rlRename = view.findViewById<View>(R.id.rl_rename)
        rlRename.setOnClickListener { v ->
            updateGroupName(model.group_name!!)
        }

        rlSaveGallery.setOnClickListener { v ->
            val imgList = ArrayList<String>()
            imgList.clear()
            // A single-element list holding the document image is passed together with the shared
            // HUD.
            imgList.add(model.group_doc_img!!)
            Utils.saveToGallery(imgList, loading)
            dismissAfterDelay()
        }

        rlEmail.setOnClickListener { v ->
            dismissAfterDelay()
        }

        val rlDelete = view.findViewById<View>(R.id.rl_delete)
        rlDelete.setOnClickListener { v ->
            val deleteDialog = Dialog(requireContext())
            deleteDialog.setContentView(R.layout.delete_document_dialog)
            deleteDialog.setCanceledOnTouchOutside(false)
            deleteDialog.setCancelable(false)

            val tvDelete = deleteDialog.findViewById<View>(R.id.tv_delete)
            val ivClose = deleteDialog.findViewById<View>(R.id.iv_close)

            tvDelete.setOnClickListener {
                // Deleting from position 0 removes every document of the group, so the screen that
                // shows it is closed instead of refreshed.
                if (position == 0) {
                    dbHelper!!.deleteGroupFromAll(model.group_name)
                    deleteDialog.dismiss()
                    requireActivity().finish()
                } else {
                    dbHelper!!.deleteSingleDoc(model.group_name, model.group_doc_name)
                    deleteDialog.dismiss()

                    // The action string must match whatever receiver registered for "Group"; the
                    // broadcast reaches only receivers in this app process.
                    val intent = Intent("Group")
                    LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(intent)
                }
                // Runs in both branches; in the position 0 case the activity is already finishing,
                // which is why dismissAfterDelay checks isAdded.
                dismissAfterDelay()
            }

            ivClose.setOnClickListener {
                deleteDialog.dismiss()
            }
            deleteDialog.show()
        }

        return view
    }

    /**
     * The name passed in is the current group name; it fills the field and is handed to
     * updateGroupName as the old name to rename from.
     */
    fun updateGroupName(name: String) {
        val updateDialog = Dialog(requireContext())
        updateDialog.setContentView(R.layout.update_group_name)
        updateDialog.setCancelable(false)

        val etName = updateDialog.findViewById<EditText>(R.id.et_group_name)
        etName.setText(name)
        etName.setSelection(etName.text.length)

        val tvDone = updateDialog.findViewById<TextView>(R.id.tv_done)
        tvDone.setOnClickListener { v ->
            if (etName.text.toString().trim { it <= ' ' }.let { it != "" && !it[0].isDigit() }) {
                dbHelper!!.updateGroupName(
                    requireActivity(),
                    name,
                    etName.text.toString().trim { it <= ' ' }
                )
                val intent = Intent("Rename")
                // The extra carries the same trimmed name that was stored, so listeners can update
                // their title without querying the database.
                intent.putExtra("title", etName.text.toString().trim { it <= ' ' })
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                dismissAfterDelay()
                updateDialog.dismiss()
            } else {
                Toast.makeText(
                    requireContext(), getString(R.string.enterDocumentName), Toast.LENGTH_SHORT
                ).show()
            }
        }

        val tvCancel = updateDialog.findViewById<TextView>(R.id.tv_cancel)
        // Cancel closes the sheet as well as the rename dialog.
        tvCancel.setOnClickListener { v ->
            dismissAfterDelay();
            updateDialog.dismiss()
        }
        updateDialog.show()
    }

    /**
     * The title is both the dialog heading and the mode flag that decides whether a password is
     * asked for.
     */
    private fun saveGroupAsPDFDialog(
        name: String?,
        title: String,
        defaultName: String,
        share: Boolean,
    ) {

        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.save_pdf_dialog_sub)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val etName = dialog.findViewById<EditText>(R.id.et_pdf_name)
        tvTitle.text = title
        etName.setText(defaultName)
        etName.setSelection(etName.text.length)

        val tvDone = dialog.findViewById<TextView>(R.id.tv_done)
        tvDone.setOnClickListener {
            // Any title other than the save_as_pdf string, in practice save_with_password, leads
            // to the password dialog. The file name is not validated here, so an empty name is
            // passed on as is.
            if (tvTitle.text.toString() == getString(R.string.save_as_pdf)) {
                // A plain export passes "PDF" as the title and an empty password.
                exportPDF(name, "PDF", "", etName.text.toString(), share)
                Log.d("Savedd", "saveGroupAsPDFDialog: " + etName.text)
                dialog.dismiss()
            } else {
                shareGroupPDFWithPswrd(name, share, etName.text.toString())
                dialog.dismiss()
            }
        }

        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun exportPDF(
        name: String?,
        title: String,
        password: String,
        pdfName: String,
        share: Boolean,
    ) {
        loading.show()
        // The scope is created here and is not tied to the fragment's lifecycle; the block
        // receives the title, this fragment, the file name, the share flag and the password. The
        // title is "PDF" for a plain export and the save_with_password string for a protected one.
        CoroutineScope(Dispatchers.IO).launch(
            block = GroupBottomSheetExportPDF(title, this, pdfName, share, password)
        )
    }

    /**
     * The password is collected twice and must match before exportPDF runs; pdfName is the name
     * typed in the previous dialog.
     */
    fun shareGroupPDFWithPswrd(name: String?, share: Boolean, pdfName: String?) {
        val passwordDialog = Dialog(requireContext())
        passwordDialog.setContentView(R.layout.set_pdf_pswrd)
        passwordDialog.setCancelable(false)
        passwordDialog.setCanceledOnTouchOutside(false)

        val etEnterPswrd = passwordDialog.findViewById<EditText>(R.id.et_enter_pswrd)
        val etConfirmPswrd = passwordDialog.findViewById<EditText>(R.id.et_confirm_pswrd)
        val ivConfirm = passwordDialog.findViewById<ImageView>(R.id.iv_confirm_pswrd_show)
        val ivConfirmHide = passwordDialog.findViewById<ImageView>(R.id.iv_confirm_pswrd_hide)
        val ivEnterPswrd = passwordDialog.findViewById<ImageView>(R.id.iv_enter_pswrd_show)
        val ivEnterPswrdHide = passwordDialog.findViewById<ImageView>(R.id.iv_enter_pswrd_hide)

        // The font is loaded from assets each time the dialog opens and is applied to both
        // password fields.
        val typeface = Typeface.createFromAsset(
            requireContext().assets,
            "font/sofia_pro_semi_bold.otf"
        )
        etEnterPswrd.setTypeface(typeface)
        etConfirmPswrd.setTypeface(typeface)
        // Both fields start masked; the show and hide icons swap the transformation method
        // afterwards without changing the input type.
        etEnterPswrd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        etConfirmPswrd.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Each icon hides itself and reveals its counterpart, so only one of each pair is visible
        // at a time. The cursor is moved back to the end after the text transformation changes.
        ivEnterPswrd.setOnClickListener {
            ivEnterPswrd.visibility = View.GONE
            ivEnterPswrdHide.visibility = View.VISIBLE
            etEnterPswrd.setTransformationMethod(HideReturnsTransformationMethod())
            etEnterPswrd.setSelection(etEnterPswrd.text.length)
        }

        ivEnterPswrdHide.setOnClickListener {
            ivEnterPswrd.visibility = View.VISIBLE
            ivEnterPswrdHide.visibility = View.GONE
            etEnterPswrd.setTransformationMethod(PasswordTransformationMethod())
            etEnterPswrd.setSelection(etEnterPswrd.text.length)
        }

        ivConfirm.setOnClickListener {
            ivConfirm.visibility = View.GONE
            ivConfirmHide.visibility = View.VISIBLE
            etConfirmPswrd.setTransformationMethod(HideReturnsTransformationMethod())
            etConfirmPswrd.setSelection(etConfirmPswrd.text.length)
        }

        ivConfirmHide.setOnClickListener {
            ivConfirm.visibility = View.VISIBLE
            ivConfirmHide.visibility = View.GONE
            etConfirmPswrd.setTransformationMethod(PasswordTransformationMethod())
            etConfirmPswrd.setSelection(etConfirmPswrd.text.length)
        }

        val tvDone = passwordDialog.findViewById<TextView>(R.id.tv_done)
        tvDone.setOnClickListener { v ->
            if (etEnterPswrd.text.toString() != "" && etConfirmPswrd.text.toString() != "") {
                if (etEnterPswrd.text.toString() != etConfirmPswrd.text.toString()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.matched_password),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // pdfName comes from an EditText's text in saveGroupAsPDFDialog, so it is
                    // non-null at that call site and the !! holds.
                    exportPDF(
                        name,
                        getString(R.string.save_with_password),
                        etEnterPswrd.text.toString(),
                        pdfName!!,
                        share
                    )
                    passwordDialog.dismiss()
                }
            } else {
                Toast.makeText(
                    requireContext(), getString(R.string.enter_password), Toast.LENGTH_SHORT
                ).show()
            }
        }

        val tvCancel = passwordDialog.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener { v ->
            passwordDialog.dismiss()
        }
        passwordDialog.show()
    }
}
