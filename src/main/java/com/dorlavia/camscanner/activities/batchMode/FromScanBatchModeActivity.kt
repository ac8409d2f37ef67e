/*
 * Reviews a batch of scanned pages before saving: a pager shows the pages, and the bottom bar
 * offers filters, rotation, crop, retake and saving. Two index-aligned lists back the screen: list
 * holds the models the pager shows, and pages holds the unfiltered bitmap for each index. Filters
 * are always computed from pages and written into list. Crop and retake open other screens and, on
 * RESULT_OK, take their bitmaps from the companion fields. Saving writes each page as a JPG on the
 * IO dispatcher and records the files through DBHelper under a new or existing group. It then
 * returns to the main thread to open GroupDocumentActivity.
 */
package com.dorlavia.camscanner.activities.batchMode

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.activities.GroupDocumentActivity
import com.dorlavia.camscanner.activities.ScanActivity
import com.dorlavia.camscanner.activities.SingleSmartCropActivity
import com.dorlavia.camscanner.adapters.BatchImageAdapter
import com.dorlavia.camscanner.adapters.FilterAdapter
import com.dorlavia.camscanner.adsmodule.BannerManager
import com.dorlavia.camscanner.databinding.ActivityFromScanBatchModeBinding
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.listener.OnTaskFinish
import com.dorlavia.camscanner.listener.OnViewHolder
import com.dorlavia.camscanner.loading.KProgressHUD
import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.AppCompatLocaleActivity
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.Preferences
import com.dorlavia.camscanner.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.namangarg.androiddocumentscannerandfilter.DocumentFilter
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class FromScanBatchModeActivity : AppCompatLocaleActivity() {

    lateinit var binding: ActivityFromScanBatchModeBinding
    private lateinit var adapter: BatchImageAdapter
    private var filterAdapter: FilterAdapter? = null
    private var loadingDilog: KProgressHUD? = null
    /**
     * This is the same list object as Constant.bitmapList, so edits and clear() here also change
     * the shared list.
     */
    private val list: ArrayList<BatchImageModel> = Constant.bitmapList
    // the cropped pages before any filter, so that a filter is always applied to the page itself
    private val pages: ArrayList<Bitmap> = ArrayList()
    /**
     * Index of the page on screen, used for both list and pages; it changes only through
     * onPageSelected.
     */
    private var currentPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale(Prefs.getString("app_language_code", "en"), this, javaClass, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_from_scan_batch_mode)
        loadingDilog = Constant.loadingDilog(this)
        // pages is filled once, in list order, so pages[i] matches list[i] from here on.
        list.forEach { pages.add(it.croppedBitmap) }
        adapter = BatchImageAdapter(list, object : OnViewHolder<BatchImageAdapter.MyViewHolder> {
            override fun onViewHolder(data: BatchImageAdapter.MyViewHolder) {
            }
        }, this, list)
        binding.homRec.setAdapter(adapter, false)
        binding.homRec.addOnPageChangeListener(object : com.youth.banner.listener.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPos = position
                // Until the filter panel is first opened, filterAdapter is null and page changes
                // update nothing. After that, the panel previews the new page starting from filter
                // 0.
                filterAdapter?.setFilter(pages[position], 0)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.filterRec.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The banner is loaded only for users who are not subscribed, and a failed load hides its
        // container.
        if (!Preferences().isSubScribed()) {
            BannerManager(this).showAndLoadBannerAd(getString(R.string.admob_banner_id), binding.tabNative, object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    binding.tabNative.visibility = View.GONE
                }
            })
        }
        actionControl()
    }

    private fun actionControl() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.filter.setOnClickListener {
            binding.bottomLin.visibility = View.GONE
            binding.filterRel.visibility = View.VISIBLE
            // A new adapter is built on each tap, starting at filter 0 for the current unfiltered
            // page.
            filterAdapter = FilterAdapter(pages[currentPos], 0, this, object : OnTaskFinish<Int, RecyclerView.ViewHolder> {
                override fun finish(data: Int, data2: RecyclerView.ViewHolder) {
                    // With the radio checked, the chosen filter goes to every page; otherwise it
                    // goes only to the page on screen.
                    if (binding.radio.isChecked) list.indices.forEach { applyFilter(it, data) } else applyFilter(currentPos, data)
                }
            })
            binding.filterRec.adapter = filterAdapter
        }
        binding.filterDone.setOnClickListener {
            binding.filterRel.visibility = View.GONE
            binding.bottomLin.visibility = View.VISIBLE
        }
        binding.rotateLeft.setOnClickListener {
            val matrix = Matrix()
            matrix.postRotate(-90f)
            val model = list[currentPos]
            // Both the unfiltered copy and the shown bitmap are rotated, so a later filter starts
            // from the rotated page and the two lists stay aligned.
            pages[currentPos] = Bitmap.createBitmap(pages[currentPos], 0, 0, pages[currentPos].width, pages[currentPos].height, matrix, true)
            model.croppedBitmap = Bitmap.createBitmap(model.croppedBitmap, 0, 0, model.croppedBitmap.width, model.croppedBitmap.height, matrix, true)
            // -90 degrees is stored as +270 so the value stays in 0..359: starting from 0, it
            // becomes 270, then 180, then 90, then 0 again.
            model.rotation = (model.rotation + 270f) % 360f
            adapter.notifyDataSetChanged()
        }
        binding.crop.setOnClickListener {
            // The "pos" extra tells the crop screen which page of the batch to edit.
            cropLauncher.launch(Intent(this, SingleSmartCropActivity::class.java).putExtra("batch", true).putExtra("pos", currentPos))
        }
        binding.retake.setOnClickListener {
            retakeLauncher.launch(Intent(this, ScanActivity::class.java).putExtra("batch", true).putExtra("pos", currentPos))
        }
        binding.done.setOnClickListener { saveData() }
    }

    /**
     * Reads pages[position] and never the shown bitmap, so filters do not stack: choosing 4 and
     * then 5 gives black and white of the unfiltered page, not of the grey one.
     */
    private fun applyFilter(position: Int, filter: Int) {
        val page = pages[position]
        val documentFilter = DocumentFilter()
        val onResult: (Bitmap) -> Unit = { filtered ->
            list[position].croppedBitmap = filtered
            adapter.notifyDataSetChanged()
        }
        // 1 is shadow removal, 2 and 6 lighten, 3 magic, 4 grey scale and 5 black and white; 0 or
        // any other value restores the unfiltered page.
        when (filter) {
            1 -> documentFilter.getShadowRemoval(page) { onResult(it) }
            2, 6 -> documentFilter.getLightenFilter(page) { onResult(it) }
            3 -> documentFilter.getMagicFilter(page) { onResult(it) }
            4 -> documentFilter.getGreyScaleFilter(page) { onResult(it) }
            5 -> documentFilter.getBlackAndWhiteFilter(page) { onResult(it) }
            else -> onResult(page)
        }
    }

    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && bitmap != null) {
            // The cropped bitmap replaces both the unfiltered copy and the shown one, so any
            // filter on that page is dropped.
            pages[currentPos] = bitmap!!
            list[currentPos].croppedBitmap = bitmap!!
            adapter.notifyDataSetChanged()
        }
    }

    private val retakeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && bitmap != null && originalBitmap != null) {
            pages[currentPos] = bitmap!!
            // A retaken page gets a new model with the new original bitmap and rotation 0, and
            // setDatas hands the whole list to the adapter again.
            list[currentPos] = BatchImageModel(originalBitmap!!, bitmap!!, 0f)
            adapter.setDatas(list)
        }
    }

    /**
     * Saves every page as a JPG and adds them to the group being extended, or to a new group.
     */
    private fun saveData() {
        loadingDilog!!.show()
        // File writes and database calls run off the main thread; only the final UI steps go back
        // to Main.
        CoroutineScope(Dispatchers.IO).launch {
            // From Android 10, pages are stored under the app-specific external "Files" directory;
            // on older versions they go under the public Documents directory. Either way they sit
            // in a folder named after the app.
            val store: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File("${getExternalFilesDir("Files")}/${getString(R.string.app_name)}")
            } else {
                File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)}/${getString(R.string.app_name)}")
            }
            store.mkdirs()
            // Each name joins the current time with the page index, so pages written in the same
            // millisecond still differ through their _0, _1 and later suffixes.
            val files = list.mapIndexed { i, model ->
                val file = File(store, "${System.currentTimeMillis()}_$i.jpg")
                file.writeBytes(Utils.getBytes(model.croppedBitmap))
                file
            }
            val dbHelper = DBHelper(this@FromScanBatchModeActivity)
            // An empty current_group means a new group. Its name is "CS" plus the date and time,
            // it gets its own table, and its row uses the first page's path, so at least one page
            // is required.
            if (Constant.current_group.isEmpty()) {
                Constant.group_name = "CS" + Utils.getDateTime("_ddMMHHmmss")
                dbHelper.createDocTable(Constant.group_name)
                dbHelper.addGroup(DBModel(Constant.group_name, Utils.getDateTime("dd-MM-yyyy  hh:mm a"), files[0].path, Constant.inputType))
            } else {
                // A non-empty current_group adds the pages to that existing group instead.
                Constant.group_name = Constant.current_group
            }
            // Each page becomes a document row named "Doc_" plus the time and its index, with the
            // default insert-text string.
            files.forEachIndexed { i, file ->
                dbHelper.addGroupDoc(Constant.group_name, file.path, "Doc_" + System.currentTimeMillis() + i, getString(R.string.insert_text_here), Constant.inputType)
            }
            // The shared group state is reset so the next scan does not reuse it.
            Constant.inputType = ""
            Constant.current_group = ""
            withContext(Dispatchers.Main) {
                loadingDilog!!.dismiss()
                list.clear()
                startActivity(Intent(this@FromScanBatchModeActivity, GroupDocumentActivity::class.java))
                // finishAffinity closes this activity and the ones below it that share its
                // affinity, leaving the newly started GroupDocumentActivity.
                finishAffinity()
            }
        }
    }

    /**
     * Back asks for confirmation. Discard empties the shared page list and clears the group being
     * extended; cancel keeps everything.
     */
    override fun onBackPressed() {
        val discardDialog = Dialog(this)
        discardDialog.setContentView(R.layout.discard_layout)
        discardDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        discardDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        discardDialog.findViewById<TextView>(R.id.discard).setOnClickListener {
            discardDialog.dismiss()
            list.clear()
            Constant.current_group = ""
            finish()
        }
        discardDialog.findViewById<TextView>(R.id.cancel).setOnClickListener { discardDialog.dismiss() }
        discardDialog.show()
    }

    companion object {
        /**
         * These are static, so the values outlive this activity instance; the launchers read them
         * only after RESULT_OK and a null check.
         */
        var bitmap: Bitmap? = null
        var originalBitmap: Bitmap? = null
    }
}
