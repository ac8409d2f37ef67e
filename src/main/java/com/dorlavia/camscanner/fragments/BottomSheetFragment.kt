/*
 * Shows a bottom-sheet menu of actions for one document group described by a DBModel: save as PDF,
 * share, save images to the gallery, rename, delete, move and mail. The model is stored in the
 * fragment arguments and read back in onCreate, so it is ready before onCreateView fills the
 * header and wires each row. Most rows open a small Dialog; PDF requests go from
 * saveGroupAsPDFDialog, sometimes through shareGroupPDFWithPswrd, to exportPDF, which shows the
 * shared loading HUD and starts BottomSheetFragmentExportPDF on the IO dispatcher. Rename and
 * delete close the sheet after 300 ms and send a local "Home" broadcast 500 ms after the click.
 */
package com.dorlavia.camscanner.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.loading.KProgressHUD
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.App
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BottomSheetFragment() :
    BottomSheetDialogFragment() {
    /**
     * Assigned in onCreate from the arguments; it is lateinit, so any read before onCreate throws.
     */
    lateinit var model: DBModel
    var path: String? = null
    /**
     * Built in onCreateView, so exportPDF and the gallery row only work after the view has been
     * created.
     */
    lateinit var loading: KProgressHUD
    /**
     * Nullable, but it is assigned in onCreateView before any listener exists, so the listeners
     * dereference it with !!.
     */
    var dbHelper: DBHelper? = null


    // The model travels in the arguments, so that the sheet can be recreated
    constructor(model: DBModel) : this() {
        // The key "model" must match the one read in onCreate; the system recreates the sheet
        // through the no-arg constructor and relies on this bundle.
        arguments = Bundle().apply { putSerializable("model", model) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the sheet was built with the no-arg constructor and no
        // arguments, and the cast fails if the stored value is not a DBModel.
        model = requireArguments().getSerializable("model") as DBModel
    }

    /**
     * Posts dismiss to the main looper 300 ms later instead of closing the sheet at once; every
     * action that ends the sheet goes through here.
     */
    fun dismissAfterDelay() {
        var handler = Handler(Looper.getMainLooper())
        handler.postDelayed(Runnable
        {
            this.dismiss()
        }, 300)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.group_bottomsheet_dialog, container, false);
        // A new HUD is created each time the view is inflated and replaces the previous one.
        loading = Constant.loadingDilog(requireContext())
        dbHelper = DBHelper(requireContext())
        var tvDialogTitle=view.findViewById<TextView>(R.id.tv_dialog_title)
        tvDialogTitle.text = model.group_name
        view.findViewById<TextView>(R.id.tv_dialog_date).text = model.group_date
        var rlSaveAsPdf = view.findViewById<RelativeLayout>(R.id.rl_save_as_pdf)
        var rlShare = view.findViewById<RelativeLayout>(R.id.rl_share)
        var rlSaveToGallery = view.findViewById<RelativeLayout>(R.id.rl_save_to_gallery)
        var rlSendToMail = view.findViewById<RelativeLayout>(R.id.rl_send_to_mail)
        var rlMoveFolder = view.findViewById<RelativeLayout>(R.id.rl_move_folder)
        // The export, share, gallery, mail and move rows are hidden only when group_first_img is
        // non-null and empty; a null value leaves every row visible.
        if(model.group_first_img!=null){
            if(model.group_first_img!!.isEmpty()){
                rlSaveAsPdf.visibility=View.GONE
                rlShare.visibility=View.GONE
                rlSaveToGallery.visibility=View.GONE
                rlSendToMail.visibility=View.GONE
                rlMoveFolder.visibility=View.GONE

            }
        }
        rlMoveFolder.setOnClickListener {
            dismissAfterDelay()
        }
        // Both options open the same naming dialog with share=false and differ only in the title
        // string, which saveGroupAsPDFDialog later compares to choose between the plain and the
        // password path.
        rlSaveAsPdf.setOnClickListener {
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.save_pdf_dialog_main)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.findViewById<View>(R.id.rl_save_pdf).setOnClickListener {
                // The suggested file name is the header text, which onCreateView set to
                // model.group_name.
                saveGroupAsPDFDialog(model.group_name, getString(R.string.save_as_pdf),tvDialogTitle.text.toString(), false)
                dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.rl_save_pdf_pswrd).setOnClickListener {
                saveGroupAsPDFDialog(model.group_name, getString(R.string.save_with_password),tvDialogTitle.text.toString(), false)
                dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.iv_close).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
        // Mirrors the save-as-PDF chooser, but passes share=true; the image option is handled
        // inline.
        rlShare.setOnClickListener {
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.share_group_doc)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.findViewById<View>(R.id.rl_share_pdf).setOnClickListener {
                saveGroupAsPDFDialog(model.group_name, getString(R.string.save_as_pdf),tvDialogTitle.text.toString(), true)
                dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.rl_share_img).setOnClickListener {
                // Spaces are stripped to form the key that getGroupDocs expects, so "My Docs"
                // looks up "MyDocs"; the gallery row builds the same key.
                var docLists = dbHelper!!.getGroupDocs(model.group_name!!.replace(" ", ""))
                if(docLists.size>0){
                    var uriList = ArrayList<Uri>()
                    for (docList in docLists) {
                        // The !! throws if Utils cannot produce a URI for one of the image files.
                        var mUri = Utils.getURIFromFile(File(docList.group_doc_img))!!
                        uriList.add(mUri)
                    }
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND_MULTIPLE
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, uriList)
                    // Assigning flags replaces any earlier flags; the read grant lets the
                    // receiving app open the attached content URIs.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.putExtra(Intent.EXTRA_SUBJECT, model.group_name)
                    startActivity(Intent.createChooser(intent, null))
                    // The sheet closes only when something was shared; the share dialog below is
                    // closed in both cases.
                    dismissAfterDelay()
                }
                else{
                    Toast.makeText(requireContext(),resources.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.rl_share_pdf_pswrd).setOnClickListener {
                saveGroupAsPDFDialog(model.group_name, getString(R.string.save_with_password),tvDialogTitle.text.toString(), true)
                dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.iv_close).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
        view.findViewById<View>(R.id.rl_rename).setOnClickListener {
            updateGroupName(model.group_name!!)
        }
        // Collects the stored image path of every document in the group; a null path throws at the
        // !!. The HUD is passed on, and the sheet closes at once whether or not the save has
        // finished.
        rlSaveToGallery.setOnClickListener {
            val groupDocImgs = dbHelper!!.getGroupDocs(model.group_name!!.replace(" ", ""))
            val allPath = ArrayList<String>()
            for (image in groupDocImgs) {
                allPath.add(image.group_doc_img!!)
            }
            Utils.saveToGallery(allPath, loading)
             dismissAfterDelay()
        }
        rlSendToMail.setOnClickListener {
            dismissAfterDelay()
        }
        // The delete dialog cannot be dismissed by back or outside taps, so only Delete or the
        // close icon ends it.
        view.findViewById<View>(R.id.rl_delete).setOnClickListener {
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.delete_document_dialog)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.findViewById<View>(R.id.tv_delete).setOnClickListener {
                // deleteGroup receives the name as stored, with spaces kept, unlike the
                // getGroupDocs lookups above.
                dbHelper!!.deleteGroup(model.group_name)
                dialog.dismiss()
                dismissAfterDelay()
                // The broadcast is due 500 ms after the click and the sheet dismissal 300 ms after
                // it, so the broadcast comes after the sheet closes; App.instance supplies the
                // context because requireContext throws once the fragment is detached.
                var handler = Handler(Looper.getMainLooper())
                handler.postDelayed(Runnable
                {
                    val intent = Intent("Home")
                    LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent)
                }, 500)
            }
            dialog.findViewById<View>(R.id.iv_close).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
        return view
    }

    /**
     * Opens a rename dialog prefilled with the current name; a valid name updates the database,
     * closes the sheet and sends the "Home" broadcast, while Cancel also closes the sheet.
     */
    fun updateGroupName(name: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.update_group_name)
        dialog.setCancelable(false)
        var etPdfName = dialog.findViewById<EditText>(R.id.et_group_name)
        etPdfName.setText(name)
        // Places the cursor at the end of the prefilled text.
        etPdfName.setSelection(etPdfName.length())

        dialog.findViewById<TextView>(R.id.tv_done).setOnClickListener {
            // Trimming drops leading and trailing characters up to ' ', so " Notes " becomes
            // "Notes" and is accepted, while "   " becomes empty and " 9 scans" starts with a
            // digit; both of these are rejected with a toast.
            if (etPdfName.text.toString().trim { it <= ' ' }.let { it != "" && !it[0].isDigit() }) {
                // The old name is passed unchanged and the new name trimmed, so the database match
                // depends on the untrimmed stored name.
                dbHelper!!.updateGroupName(
                    requireActivity(),
                    name,
                    etPdfName.text.toString().trim { it <= ' ' }
                )
                dialog.dismiss()
                dismissAfterDelay()
                var handler = Handler(Looper.getMainLooper())
                handler.postDelayed(Runnable
                {
                    val intent = Intent("Home");
                    LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent);
                }, 500)

            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.enter_valid_name),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismissAfterDelay()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Asks for the PDF file name; the mode is chosen by comparing the title text with the
     * save_as_pdf string, and any other title leads to the password dialog. The typed file name is
     * passed on without validation.
     */
    private fun saveGroupAsPDFDialog(name: String?, title: String?,initialName: String,share:Boolean) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.save_pdf_dialog_sub)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        var tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        var etPdfName = dialog.findViewById<EditText>(R.id.et_pdf_name)
        tvTitle.text = title
        etPdfName.setText(initialName)
        etPdfName.setSelection(etPdfName.length())
        dialog.findViewById<TextView>(R.id.tv_done).setOnClickListener {
            if (tvTitle.text.toString().equals(getString(R.string.save_as_pdf))) {
                // Plain export uses the type "PDF" and an empty password.
                exportPDF(name, "PDF", "", etPdfName.text.toString(),share)
                dialog.dismiss()
            } else {
                shareGroupPDFWithPswrd(name, share, etPdfName.text.toString())
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows the HUD first, then runs BottomSheetFragmentExportPDF as the coroutine body on
     * Dispatchers.IO, passing it this fragment and every export argument.
     */
    private fun exportPDF(
        group_name: String?,
        exportType: String,
        password: String,
        pdfName: String,
        share:Boolean
    ) {

        loading.show()
        CoroutineScope(Dispatchers.IO).launch(
            block = BottomSheetFragmentExportPDF(exportType, this, pdfName, share, password, group_name)
        )
    }


    /**
     * Collects a password twice before export; each field has a show/hide icon pair in which
     * exactly one icon is visible at a time, and switching swaps the icons and the transformation
     * method.
     */
    fun shareGroupPDFWithPswrd(name: String?, share: Boolean, pdfName: String?) {
        // The font is loaded from assets each time this dialog opens and applied to both password
        // fields.
        val TypeFace=Typeface.createFromAsset(requireContext().getAssets(),"font/sofia_pro_semi_bold.otf")
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.set_pdf_pswrd)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        var tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        var tvDone = dialog.findViewById<TextView>(R.id.tv_done)
        var etPswrd = dialog.findViewById<EditText>(R.id.et_enter_pswrd)
        etPswrd.typeface=TypeFace
        var etCnfrmPswrd = dialog.findViewById<EditText>(R.id.et_confirm_pswrd)
        etCnfrmPswrd.typeface=TypeFace
        var cnfrmPswrdShow = dialog.findViewById<ImageView>(R.id.iv_confirm_pswrd_show)
        var cnfrmPswrdHide = dialog.findViewById<ImageView>(R.id.iv_confirm_pswrd_hide)
        var newPswrdShow = dialog.findViewById<ImageView>(R.id.iv_enter_pswrd_show)
        var newPswrdHide = dialog.findViewById<ImageView>(R.id.iv_enter_pswrd_hide)
        // Both fields start masked, which matches the show icons being the ones that react first.
        etPswrd.inputType = (InputType.TYPE_CLASS_TEXT
                or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        etCnfrmPswrd.inputType = (InputType.TYPE_CLASS_TEXT
                or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        newPswrdShow.setOnClickListener {
            newPswrdShow.visibility = View.GONE
            newPswrdHide.visibility = View.VISIBLE
            // HideReturnsTransformationMethod reveals the text; the cursor is moved back to the
            // end after each switch.
            etPswrd.transformationMethod =
                HideReturnsTransformationMethod()
            etPswrd.setSelection(etPswrd.text.length);
        }
        newPswrdHide.setOnClickListener {
            newPswrdShow.visibility = View.VISIBLE
            newPswrdHide.visibility = View.GONE
            etPswrd.transformationMethod = PasswordTransformationMethod()
            etPswrd.setSelection(etPswrd.text.length);
        }
        cnfrmPswrdShow.setOnClickListener {
            cnfrmPswrdShow.visibility = View.GONE
            cnfrmPswrdHide.visibility = View.VISIBLE
            etCnfrmPswrd.transformationMethod =
                HideReturnsTransformationMethod()
            etCnfrmPswrd.setSelection(etCnfrmPswrd.text.length);
        }
        cnfrmPswrdHide.setOnClickListener {
            cnfrmPswrdShow.visibility = View.VISIBLE
            cnfrmPswrdHide.visibility = View.GONE
            etCnfrmPswrd.transformationMethod = PasswordTransformationMethod()
            etCnfrmPswrd.setSelection(etCnfrmPswrd.text.length);
        }
        tvDone.setOnClickListener {
            // The checks use the raw text without trimming, so a password made only of spaces
            // passes if both fields match.
            if (etPswrd.text.toString() == "") {
                Toast.makeText(
                    requireContext(), getString(R.string.enter_password), Toast.LENGTH_SHORT
                ).show()
            } else if (etCnfrmPswrd.text.toString() == "") {
                Toast.makeText(
                    requireContext(), getString(R.string.enter_password), Toast.LENGTH_SHORT
                ).show()
            } else if (etPswrd.text.toString() != etCnfrmPswrd.text.toString()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.matched_password),
                    Toast.LENGTH_LONG
                ).show()
            } else {

                // The password export passes the save_with_password string as its type; pdfName is
                // asserted non-null, and the only caller shown passes the text of the name field.
                exportPDF(
                    name,
                    getString(R.string.save_with_password),
                    etPswrd.text.toString(),
                    pdfName!!,
                    share
                )
                dialog.dismiss()
            }

        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
