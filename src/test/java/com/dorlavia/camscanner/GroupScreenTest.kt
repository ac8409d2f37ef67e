/*
 * Robolectric tests driving GroupDocumentActivity against a real DBHelper database and real JPEG
 * page files. openGroup stores a group, hands it to the screen through Constant.group_name and
 * waits until the list holds the pages plus a trailing add-page row. sheet opens the last page's
 * menu and taps through the dialogs it raises. premium runs the started InAppPurchaseActivity with
 * that very intent and feeds its result back, so the group screen's own result handling decides
 * what follows. FileProvider's root cache is cleared before each test, and the test purchases are
 * reset after.
 */
package com.dorlavia.camscanner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.platform.app.InstrumentationRegistry
import com.dalrodex.iap.IapConnector
import com.dorlavia.camscanner.activities.*
import com.dorlavia.camscanner.adapters.GroupDocAdapter
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.Utils
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Job 10: the group screen: pages, add page, page sheet, rename, PDFs, the rewarded premium result. */
@RunWith(RobolectricTestRunner::class)
class GroupScreenTest {
    /**
     * JUnit builds a fresh instance of this class for each test, so this is the current test's
     * application.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the helper opens on first use; openGroup and the assertions share this one
     * instance.
     */
    private val db by lazy { DBHelper(app) }
    /**
     * Page file paths in page order, written by openGroup; tests use them to check intents,
     * deletions and file contents.
     */
    private lateinit var pages: List<String>

    // FileProvider caches its roots statically; each test has new temp dirs
    @Before fun freshRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    /**
     * Called with no purchases, so a subscription granted inside a test does not carry into the
     * next one.
     */
    @After fun unpaid() = IapConnector.setPurchasesForTest()

    /**
     * Polls cond: each round sleeps 20 ms of real time for background threads, then runs 50 ms of
     * the paused main looper so posted UI work lands. It fails with "timed out" once 15 s of
     * wall-clock time have passed; a condition that already holds returns without idling.
     */
    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(20); shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /** Seeds a group of real JPG pages as SingleEditActivity.saveData does, then opens its screen. */
    private fun openGroup(count: Int): GroupDocumentActivity {
        // Pages go in a folder named after the app under the external "Files" dir; mkdirs leaves
        // an existing folder as it is.
        val dir = File(app.getExternalFilesDir("Files"), app.getString(R.string.app_name)).apply { mkdirs() }
        val name = "CS" + Utils.getDateTime("_ddMMHHmmss")
        // Names join the current milliseconds with the 1-based index, so two pages made in the
        // same millisecond still differ (…1.jpg, …2.jpg). Each holds a 60 x 80 JPEG at quality 90.
        pages = (1..count).map { i -> File(dir, "${System.currentTimeMillis()}$i.jpg").also { f -> f.outputStream().use {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }.path }
        // The page table exists before any row is added; the first page becomes the group's
        // thumbnail, and pages are named Doc_0, Doc_1 and so on.
        db.createDocTable(name)
        db.addGroup(DBModel(name, Utils.getDateTime("dd-MM-yyyy  hh:mm a"), pages[0], "Book"))
        pages.forEachIndexed { i, p -> db.addGroupDoc(name, p, "Doc_$i", app.getString(R.string.insert_text_here), "Book") }
        // The screen is built without extras and reads the group to show from this static.
        Constant.group_name = name
        return Robolectric.buildActivity(GroupDocumentActivity::class.java).setup().get().also { shows(it, count) }
    }
    /**
     * Holds once the RecyclerView carries the activity's current adapter with count + 1 items and
     * the last one, the add-page row at position count, is bound. With 2 pages that is item 2.
     */
    private fun shows(a: GroupDocumentActivity, count: Int) = waitUntil { a.adapter != null && a.binding.rvGroupDoc.adapter === a.adapter &&
        a.adapter!!.itemCount == count + 1 && a.binding.rvGroupDoc.findViewHolderForAdapterPosition(count) != null }
    private fun holder(a: GroupDocumentActivity, pos: Int) = a.binding.rvGroupDoc.findViewHolderForAdapterPosition(pos) as GroupDocAdapter.ViewHolder
    /**
     * Opens the more menu at list.size - 1, which with 2 pages is the second page, as the delete
     * test shows. It then taps the ids in order, each on the newest dialog, so an id may belong to
     * a dialog the previous tap opened.
     */
    private fun sheet(a: GroupDocumentActivity, vararg ids: Int) { holder(a, a.adapter!!.list.size - 1).binding.ivDocItemMore.performClick(); ids.forEach(::tap) }
    /**
     * Idles the main looper after the click so dialog changes and posted work are applied before
     * the next step.
     */
    private fun tap(id: Int) { ShadowDialog.getLatestDialog().findViewById<View>(id).performClick(); shadowOf(getMainLooper()).idle() }
    private fun type(id: Int, text: String) = ShadowDialog.getLatestDialog().findViewById<EditText>(id).setText(text)
    private fun pdf(name: String) = File(app.getExternalFilesDir("Files"), "PDFFiles/$name.pdf")
    /**
     * Consumes the next started activity, a chooser, and returns the intent it wraps; the !! fails
     * the test if there is none.
     */
    private fun sent(a: GroupDocumentActivity) = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

    /** Answers the premium screen the group screen started, through InAppPurchaseActivity itself. */
    private fun premium(a: GroupDocumentActivity, watchAd: Boolean) {
        val req = shadowOf(a).nextStartedActivity
        // The request must target InAppPurchaseActivity with whereFrom set to "showRewardedAd";
        // consuming it here keeps it out of later nextStartedActivity calls.
        assertEquals(InAppPurchaseActivity::class.java.name to "showRewardedAd", req.component!!.className to req.getStringExtra("whereFrom"))
        val iap = Robolectric.buildActivity(InAppPurchaseActivity::class.java, req).setup().get()
        shadowOf(getMainLooper()).idle()
        // Watching the ad and pressing back are the two answers tested; whatever result the
        // purchase screen sets is what the group screen gets.
        if (watchAd) iap.binding.watchAd.performClick() else iap.onBackPressed()
        // Delivers that code and data to the group screen as if the purchase screen had returned.
        shadowOf(a).receiveResult(req, shadowOf(iap).resultCode, shadowOf(iap).resultIntent)
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun pagesListedAndTapsOpenEditorOrScanner() {
        val a = openGroup(2)
        val name = Constant.group_name
        // The title is the group name, and row 1 is labelled with the page string and the 1-based
        // number 2.
        assertEquals(name to "${app.getString(R.string.page)} 2", a.binding.tvTitle.text.toString() to holder(a, 1).binding.tvDocName.text.toString())
        // Size of the bitmap on row 1's thumbnail, or null while it is still loading.
        fun shown() = ((a.binding.rvGroupDoc.findViewHolderForAdapterPosition(1) as? GroupDocAdapter.ViewHolder)?.binding?.ivDoc?.drawable
            as? BitmapDrawable)?.bitmap?.let { it.width to it.height }
        waitUntil { shown() != null }
        val before = shown()
        holder(a, 1).itemView.performClick()
        val edit = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(SingleEditActivity::class.java.name, edit.component!!.className)
        assertEquals(true to pages[1], edit.getBooleanExtra("isFromGroup", false) to edit.getStringExtra("filePath"))
        // Rewrites the second page as 160 x 40 so its decoded bitmap differs from the 60 x 80
        // original.
        File(pages[1]).outputStream().use { Bitmap.createBitmap(160, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, Intent()) // the editor rewrote the page: it is shown anew
        waitUntil { shown().let { it != null && it != before } }

        // Cleared first, so the later assertion proves the add-page tap sets all three: group
        // name, current group and the group's tag.
        Constant.group_name = ""; Constant.current_group = ""; Constant.inputType = ""
        holder(a, 2).binding.newScanLayout.performClick()
        val scan = shadowOf(a).nextStartedActivity
        assertEquals(ScanActivity::class.java.name to true, scan.component!!.className to scan.getBooleanExtra("isFromGroup", false))
        assertEquals(listOf(name, name, "Book"), listOf(Constant.group_name, Constant.current_group, Constant.inputType))
    }

    @Test
    fun deletingPagesAndThenTheOnlyPageDeletesTheGroup() {
        val a = openGroup(2)
        // Deletes the last page, pages[1], through the sheet and its confirm button.
        sheet(a, R.id.rl_delete, R.id.tv_delete)
        shows(a, 1)
        assertFalse(File(pages[1]).exists())
        assertEquals(listOf(pages[0]), db.getGroupDocs(Constant.group_name).map { it.group_doc_img })
        // Deleting the only remaining page removes its file and the group, then returns to
        // MainActivity and finishes the screen.
        sheet(a, R.id.rl_delete, R.id.tv_delete)
        assertFalse(File(pages[0]).exists())
        assertTrue(db.allGroups.isEmpty())
        assertEquals(MainActivity::class.java.name to true, shadowOf(a).nextStartedActivity.component!!.className to a.isFinishing)
    }

    @Test
    fun galleryAndImageShareAfterTheFreeSaveWaitForTheRewardedAd() {
        val a = openGroup(1)
        val gallery = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CS")
        // The first save to gallery goes through without a premium screen.
        sheet(a, R.id.rl_save_to_gallery)
        waitUntil { gallery.list()?.size == 1 && ShadowToast.getTextOfLatestToast() == app.getString(R.string.saved_successfully) }

        sheet(a, R.id.rl_share, R.id.rl_share_img)
        premium(a, watchAd = true)
        val send = sent(a)
        assertEquals("image/*" to "com.dorlavia.camscanner.provider", send.type to send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        // A second gallery save now also waits for the ad, and a second file appears after it.
        sheet(a, R.id.rl_save_to_gallery)
        premium(a, watchAd = true)
        waitUntil { gallery.list()?.size == 2 }
        // The ad result runs the save, not the earlier share again.
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun renameRejectsBadNamesAndRenamesTheGroup() {
        val a = openGroup(2)
        sheet(a, R.id.rl_rename)
        val d = ShadowDialog.getLatestDialog()
        // The rename dialog opens with the current group name filled in.
        assertEquals(Constant.group_name, d.findViewById<EditText>(R.id.et_group_name).text.toString())
        // An empty name, one starting with a digit and one with a space each raise the same toast
        // and leave the dialog open.
        for (bad in listOf("", "7Days", "My Docs")) {
            type(R.id.et_group_name, bad); tap(R.id.tv_done)
            assertEquals(app.getString(R.string.enterDocumentName) to true, ShadowToast.getTextOfLatestToast() to d.isShowing)
        }
        type(R.id.et_group_name, "Invoices"); tap(R.id.tv_done)
        assertEquals("Invoices" to listOf("Invoices"), a.binding.tvTitle.text.toString() to db.allGroups.map { it.group_name })
        // The list reloads asynchronously; its rows carry the new group name, while the page paths
        // stay the same and in order.
        waitUntil { a.adapter!!.list.firstOrNull()?.group_name == "Invoices" }
        assertEquals(pages, a.adapter!!.list.map { it.group_doc_img })
    }

    @Test
    fun aClosedGroupScreenNoLongerFollowsRenames() {
        // screens of earlier tests are never closed: their receivers go with the broadcast manager
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val a = openGroup(1)
        val title = a.binding.tvTitle.text.toString()
        // Destroying the screen must unregister its receiver.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a)
        // sendBroadcastSync delivers at once on this thread, so checking the unchanged title needs
        // no waiting.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(Intent("Rename").putExtra("title", "Later"))
        assertEquals(title, a.binding.tvTitle.text.toString())
    }

    @Test
    fun pagePdfSavedFreeThenSharedWithPasswordAfterRewardedAd() {
        val a = openGroup(1)
        // Saving a page as PDF is free: name it "Plain", then wait until the dialog closes.
        sheet(a, R.id.rl_save_as_pdf, R.id.rl_save_pdf)
        type(R.id.et_pdf_name, "Plain"); tap(R.id.tv_done)
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        PdfReader(pdf("Plain").path).run { assertEquals(1 to false, numberOfPages to isEncrypted) }

        // Sharing with a password asks for a file name first, then for the password pair.
        sheet(a, R.id.rl_share, R.id.rl_share_pdf_pswrd)
        type(R.id.et_pdf_name, "Secret"); tap(R.id.tv_done)
        // Each rejected pair keeps the password dialog newest, so the next type calls reach the
        // same fields. A 3-character password is refused, while the 4-character "abcd" below is
        // accepted.
        for ((pw, toast) in listOf(listOf("", "") to R.string.enter_password, listOf("abcd", "") to R.string.confirmPass,
                listOf("abcd", "abce") to R.string.password_confirmed_password, listOf("abc", "abc") to R.string.password_should_greator)) {
            type(R.id.et_enter_pswrd, pw[0]); type(R.id.et_confirm_pswrd, pw[1]); tap(R.id.tv_done)
            assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
        }
        type(R.id.et_enter_pswrd, "abcd"); type(R.id.et_confirm_pswrd, "abcd"); tap(R.id.tv_done)
        // The valid password leads to the premium screen; after the ad, a chooser with
        // application/pdf is started.
        premium(a, watchAd = true)
        waitUntil { shadowOf(a).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        assertEquals("application/pdf", sent(a).type)
        // The file cannot be opened without the password, and it has one page with it.
        assertThrows(BadPasswordException::class.java) { PdfReader(pdf("Secret").path) }
        assertEquals(1, PdfReader(pdf("Secret").path, "abcd".toByteArray()).numberOfPages)
    }

    @Test
    fun wholeGroupPdfOverTwoPagesNeedsPremiumUnlessSubscribed() {
        // Three pages, so exporting the whole group starts the premium screen, and backing out of
        // it gives no PDF.
        val a = openGroup(3)
        val whole = pdf(Constant.group_name)
        a.binding.createPDF.performClick()
        premium(a, watchAd = false)
        assertFalse(whole.exists())

        // the premium screen restores the purchase; its plain "back" result then exports
        IapConnector.setPurchasesForTest(app.getString(R.string.yearly_id))
        // Runs 2 seconds of main-looper time so work posted for the purchase runs before the next
        // tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        a.binding.createPDF.performClick()
        // The premium screen still opens, but with the purchase its back result now leads to an
        // export of all 3 pages.
        premium(a, watchAd = false)
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(3, PdfReader(whole.path).numberOfPages)
    }
}
