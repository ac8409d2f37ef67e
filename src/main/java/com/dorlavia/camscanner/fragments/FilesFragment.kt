/*
 * Lists saved documents in a vertical RecyclerView and lets the user open, share, rename or delete
 * each one. The adapter is built over the fragment's own `list`, so every reload clears and
 * refills that same instance in place. `populateMySavedFileData` gets the files from
 * `FilesFragmentListSavedPDFFiles` on the IO dispatcher, then filters and sorts them on Main, and
 * finally hands off to `FilesFragmentShowLoadedFiles`. `onCreateView` must run first, because
 * `binding` and `loading` are lateinit and the reload, dialogs and viewer launch all read them.
 * Each time the fragment becomes menu-visible it schedules a reload through
 * `FilesFragmentReloadFiles` after 200 ms.
 */
package com.dorlavia.camscanner.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.activities.PDFViewerActivity
import com.dorlavia.camscanner.adapters.FileListAdapter
import com.dorlavia.camscanner.adsmodule.InterstitialManager
import com.dorlavia.camscanner.databinding.FragmentFilesBinding
import com.dorlavia.camscanner.listener.AdapterClickListener
import com.dorlavia.camscanner.loading.KProgressHUD
import com.dorlavia.camscanner.models.FileModel
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilesFragment : Fragment() {
    lateinit var loading: KProgressHUD
    /**
     * The adapter holds this same instance, so the row positions in click callbacks index straight
     * into it.
     */
    val list = ArrayList<FileModel>()
    var adapter: FileListAdapter? = null
    internal lateinit var binding: FragmentFilesBinding
    /**
     * `setMenuVisibility` resets this to false on every call, and only `setScreenFocusAndView`
     * sets it to true.
     */
    private var isScreenFocusAndView = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `binding` must be assigned before `initControl`, because both it and `initAdapter` read
        // `binding.root`.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_files, container, false)
        initControl()
        actionControl()
        return binding.root
    }

    companion object {
        fun newInstance(): FilesFragment {
            return FilesFragment().apply { arguments = Bundle() }
        }
    }

    private fun initControl() {
        val context = binding.root.context
        // This must be initialised before any reload, since `populateMySavedFileData` and
        // `updateNoDataListener` both use `loading`.
        loading = Constant.loadingDilog(context)
        initAdapter()
    }

    fun initAdapter() {
        adapter = FileListAdapter(list, object : AdapterClickListener {
            override fun onItemClick(position: Int, view: View) {
                // A click on the row's menu view opens the action sheet, and a click on any other
                // view opens the document.
                if (view.id == R.id.menu) {
                    bottomSheet(list[position])
                } else {
                    openFilePDFViewerWithAdLogic(list[position].file.absolutePath)
                }
            }
        })
        binding.fileRec.layoutManager = LinearLayoutManager(binding.root.context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.fileRec.adapter = adapter
    }


    private fun actionControl() {

    }

    private fun openFilePDFViewerWithAdLogic(filePath: String) {
        val activity = activity
        // When the fragment is detached, `activity` is null and nothing opens.
        activity?.let {
            // Non-subscribers go through the shared interstitial, which receives a
            // `FilesFragmentOpenPDFViewerAfterAd` callback built from the activity, this fragment
            // and the path.
            if (!Preferences().isSubScribed()) {
                InterstitialManager.preLoadAllScreenInterstital?.showInterstitial(
                    it,
                    FilesFragmentOpenPDFViewerAfterAd(it, this, filePath),
                    false
                )
            } else {
                openFilePDFViewer(filePath)
            }
        }
    }

    fun openFilePDFViewer(filePath: String) {
        val intent = Intent(context, PDFViewerActivity::class.java)
        // The absolute path is passed under the "filePath" extra key.
        intent.putExtra("filePath", filePath)
        val bundle =
            ActivityOptionsCompat.makeCustomAnimation(
                binding.root.context,
                R.anim.in_from_bottom, R.anim.out_to_top
            ).toBundle()
        startActivity(intent, bundle)
    }


    internal fun populateMySavedFileData() {
        // The spinner appears only on the first load, so later refreshes keep the old rows on
        // screen until the new ones are ready.
        if (list.isEmpty()) {
            loading.show()
        }
        CoroutineScope(Dispatchers.Main).launch {
            // Storage is read on IO and awaited, and the list is changed only after control
            // returns to Main.
            val files = async(Dispatchers.IO, block = FilesFragmentListSavedPDFFiles(this@FilesFragment)).await()
            list.clear()
            for (file in files) {
                // text files are not listed as documents
                if (!file.absolutePath.contains(".txt"))
                    // The test matches ".txt" anywhere in the absolute path, not only at the end
                    // of the name.
                    list.add(FileModel(file.name, file.absolutePath, file, file.lastModified()))
            }
            // With zero or one entry there is nothing to order, so the sort is skipped.
            if (list.size > 1)
                list.sortWith(FilesFragmentFileDateComparator<FileModel>())

            withContext(Dispatchers.Main, FilesFragmentShowLoadedFiles(this@FilesFragment))
        }
    }

    internal fun updateNoDataListener() {
        loading.dismiss()
        if (list.isEmpty()) {
            binding.noPhotos.visibility = View.VISIBLE
        } else {
            binding.noPhotos.visibility = View.GONE
        }
        // The whole list is replaced on each reload, so the adapter is told that all of its data
        // changed.
        adapter?.notifyDataSetChanged()
    }

    private fun bottomSheet(model: FileModel) {
        val BSView = layoutInflater.inflate(R.layout.bottomsheet_dialog, null)

        val mBottomSheetDialog = BottomSheetDialog(binding.root.context, R.style.CustomBottomSheetDialogTheme)
        mBottomSheetDialog.setContentView(BSView)
        mBottomSheetDialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        mBottomSheetDialog.show()

        val tvFileTitle: TextView = BSView.findViewById(R.id.tv_dialog_title)
        val tvFileDate: TextView = BSView.findViewById(R.id.tv_dialog_date)
        val shareLayout: RelativeLayout = BSView.findViewById(R.id.share)
        val renameLayout: RelativeLayout = BSView.findViewById(R.id.rl_rename)
        val deleteLayout: RelativeLayout = BSView.findViewById(R.id.delete)

        tvFileTitle.text = model.name
        val file = File(model.path)
        // The date shown is read fresh from disk, not taken from the model's stored timestamp.
        val lastModDate = Date(file.lastModified())
        val formattedDate = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).format(lastModDate)
        tvFileDate.text = formattedDate

        deleteLayout.setOnClickListener {
            mBottomSheetDialog.dismiss()
            val dialog = Dialog(binding.root.context)
            dialog.setContentView(R.layout.delete_document_dialog)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            // With both cancel paths turned off, only `tv_delete` or `iv_close` can close this
            // dialog.
            dialog.setCancelable(false)

            dialog.findViewById<View>(R.id.tv_delete).setOnClickListener {
                dialog.dismiss()
                // The return value of `delete` is ignored, and the list is rebuilt from disk
                // either way, so a file that could not be deleted stays listed.
                model.file.delete()
                populateMySavedFileData()
            }

            dialog.findViewById<View>(R.id.iv_close).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        renameLayout.setOnClickListener {
            mBottomSheetDialog.dismiss()
            updateFileName(model)
        }

        shareLayout.setOnClickListener {
            mBottomSheetDialog.dismiss()
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "application/pdf"
            shareIntent.putExtra(Intent.EXTRA_STREAM, Utils.getURIFromFile(model.file))
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, model.name)
            // Assigning `flags` replaces every flag with the read grant, which lets the chosen app
            // open the stream URI.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(Intent.createChooser(shareIntent, null))
        }
    }

    fun updateFileName(model: FileModel) {
        val dialog = Dialog(binding.root.context)
        dialog.setContentView(R.layout.update_file_name)
        dialog.setCancelable(false)
        val etGroupName = dialog.findViewById<EditText>(R.id.et_group_name)
        // The prefill keeps only the text before the first dot, so "scan.v2.pdf" becomes "scan".
        etGroupName.setText(model.name.split(".")[0])
        etGroupName.requestFocus()

        dialog.findViewById<TextView>(R.id.tv_done).setOnClickListener { v ->
            val newName = etGroupName.text.toString()
            // The name is rejected when it is empty or starts with a digit, for example "1report".
            if (newName == "" || Character.isDigit(etGroupName.text.toString()[0])) {
                Utils.showToast(binding.root.context, binding.root.context.getString(R.string.enterDocumentName))
            } else {
                // The renamed file stays in the same folder as the original.
                val folderPath = model.path.substringBeforeLast("/")
                // "report" becomes "report.pdf", while any name that already contains ".pdf" is
                // used exactly as typed.
                val newFile = if (newName.contains(".pdf")) File(folderPath, newName) else File(folderPath, "$newName.pdf")
                // If the rename fails, no reload is posted, and the dialog still closes; on
                // success the reload runs on the main looper after 500 ms.
                if (model.file.renameTo(newFile)) {
                    Handler(Looper.getMainLooper()).postDelayed({ populateMySavedFileData() }, 500)
                }
                dialog.dismiss()
            }
        }

        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.isScreenFocusAndView = false

        if (menuVisible) {
            // The wait happens off the main thread, and the reload then switches to Main to touch
            // the views.
            CoroutineScope(Dispatchers.IO).launch {
                delay(200)
                withContext(Dispatchers.Main, FilesFragmentReloadFiles(this@FilesFragment))
            }
        }
    }

    fun isScreenFocusAndView(): Boolean {
        return isScreenFocusAndView
    }

    fun setScreenFocusAndView(screenFocusAndView: Boolean) {
        isScreenFocusAndView = screenFocusAndView
    }

}
