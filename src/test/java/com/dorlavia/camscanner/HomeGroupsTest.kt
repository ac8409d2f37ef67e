/*
 * Robolectric tests of HomeFragment inside MainActivity and of DBHelper's group storage. seed
 * stores a group with a page table, a group row, page rows and JPEG files written through ImageIO.
 * launchHome builds MainActivity, waits for its HomeFragment and then until the list shows exactly
 * the expected group names, or the empty state. Group actions go through row 0's more button, and
 * Dialog.click returns the newest dialog so taps that open further dialogs can be chained. Two
 * @Before steps drop static state that would outlive a test: FileProvider's root cache and the
 * LocalBroadcastManager singleton.
 */
package com.dorlavia.camscanner

import android.app.Dialog
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.activities.GroupDocumentActivity
import com.dorlavia.camscanner.activities.MainActivity
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.fragments.HomeFragment
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.Constant
import com.google.android.material.tabs.TabLayout
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Home page of MainActivity: groups from the database, tag tabs, empty state and the group sheet's actions. */
@RunWith(RobolectricTestRunner::class)
class HomeGroupsTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by launchHome; touching them before that throws an uninitialized-property error.
     */
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    // A group stored as SingleEditActivity.saveData stores one: page table, group row, pages with real JPG files
    private fun seed(name: String, tag: String, pages: Int): List<File> {
        // The folder named after the app under the external "Files" dir.
        val dir = File(app.getExternalFilesDir("Files"), app.getString(R.string.app_name)).apply { mkdirs() }
        // Files are named <name>-<i>.jpg from 1 and hold 60 x 80 RGB JPEGs written through the
        // JVM's ImageIO rather than Android's Bitmap.
        val files = (1..pages).map { i ->
            File(dir, "$name-$i.jpg").also { ImageIO.write(BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        }
        val db = DBHelper(app)
        // The table must exist before rows are added. The first file is the thumbnail, pages are
        // Doc_0, Doc_1 and so on, and the files come back in page order.
        db.createDocTable(name)
        db.addGroup(DBModel(name, "01-02-2024  10:00 AM", files[0].path, tag))
        files.forEachIndexed { i, f -> db.addGroupDoc(name, f.path, "Doc_$i", "Insert text here...", tag) }
        return files
    }

    // FileProvider keeps its roots in a static cache, but every Robolectric test has its own temp dirs
    @Before
    fun forgetFileRootsOfEarlierTests() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    // Screens of earlier tests are never destroyed, so their "Home" receivers are dropped with the broadcast manager
    @Before
    fun forgetReceiversOfEarlierTests() =
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)

    /**
     * Up to 1000 rounds: each runs 50 ms of main-looper time, checks, then sleeps 20 ms of real
     * time for background work. The looper is idled before the first check.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /**
     * Looks inside the fragment's view; requireView throws if the fragment has none.
     */
    private fun <T : View> find(id: Int): T = home.requireView().findViewById(id)
    /**
     * Null while that position is not bound.
     */
    private fun row(i: Int) = find<RecyclerView>(R.id.rv_group).findViewHolderForAdapterPosition(i)?.itemView

    // Waits until the home list shows exactly these groups, or the empty state when none
    private fun waitForGroups(vararg names: String) = waitUntil {
        val rv = find<RecyclerView>(R.id.rv_group)
        val empty = find<View>(R.id.ly_empty).visibility == View.VISIBLE
        // Empty means the empty layout is visible and the list is gone.
        if (names.isEmpty()) empty && rv.visibility == View.GONE
        else !empty && rv.visibility == View.VISIBLE && rv.adapter!!.itemCount == names.size &&
            (names.indices).map { row(it)?.findViewById<TextView>(R.id.tv_group_name)?.text?.toString() }.sortedBy { it } == names.sorted()
    }

    private fun launchHome(vararg names: String) {
        // The fragment may be attached by a posted transaction, so the test waits for it; single()
        // fails unless there is exactly one.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.supportFragmentManager.fragments.any { it is HomeFragment } }
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        waitForGroups(*names)
    }

    private fun latest(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * Returns the newest dialog after the click, so a tap that opens a follow-up dialog hands that
     * dialog on.
     */
    private fun Dialog.click(id: Int): Dialog { findViewById<View>(id).performClick(); return latest() }
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun openSheet(): Dialog {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the rows' one-second click debounce
        // Always row 0, so these tests hold one group.
        row(0)!!.findViewById<View>(R.id.iv_group_more).performClick()
        return latest()
    }

    @Test
    fun listsGroupsFiltersThemByTagTabShowsEmptyStateAndOpensAGroup() {
        // Starts with no groups, so the empty state shows first; the groups are stored afterwards
        // and appear once a tab reloads the list.
        launchHome()
        seed("CS_single", "Single", 1)
        seed("CS_batch", "Batch", 2)
        val tabs = find<TabLayout>(R.id.tagTabs)
        // Finds the tab by its label; first throws if no tab has it.
        fun select(label: String) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == label }.select()
        select("Batch")
        waitForGroups("CS_batch")
        // No group carries the "Book" tag, so the empty state returns.
        select("Book")
        waitForGroups()
        select("All Docs")
        waitForGroups("CS_single", "CS_batch")

        // Row order is not fixed, so the index of CS_single is looked up.
        val i = (0..1).first { row(it)!!.findViewById<TextView>(R.id.tv_group_name).text == "CS_single" }
        // Tapping a row opens GroupDocumentActivity and leaves the group's name in
        // Constant.group_name.
        row(i)!!.findViewById<View>(R.id.tabSelection).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(GroupDocumentActivity::class.java.name, next.component!!.className)
        assertEquals("CS_single", Constant.group_name)
    }

    @Test
    fun aRefreshChangesTheShownGroupsOnlyOnTheMainThreadAndShowsTheNewThumbnail() {
        val page = seed("CS_a", "Single", 1).single()
        launchHome("CS_a")
        // Size of row i's thumbnail, or null while it is loading.
        fun thumb(i: Int) = (row(i)?.findViewById<ImageView>(R.id.iv_group_first_img)?.drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.height }
        waitUntil { thumb(0) != null }
        val before = thumb(0)
        ImageIO.write(BufferedImage(160, 40, BufferedImage.TYPE_INT_RGB), "jpg", page) // the first page is edited
        // A second group is in the database before the refresh is asked for.
        seed("CS_b", "Single", 1)
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(Intent("Home"))
        Thread.sleep(500) // the reload's background work, while the main thread is busy
        // The main looper has not run, so the shown list is still the old one: the reload's result
        // is applied only on the main thread.
        assertEquals(listOf("CS_a"), home.finalList.map { it.group_name })
        // Idling the looper applies it.
        waitForGroups("CS_a", "CS_b")
        val i = (0..1).first { row(it)!!.findViewById<TextView>(R.id.tv_group_name).text == "CS_a" }
        // The edited first page shows as a thumbnail of a new size.
        waitUntil { thumb(i).let { it != null && it != before } }
    }

    @Test
    fun renameRejectsEmptySpacedOrDigitNamesThenRenamesGroupAndPages() {
        val files = seed("CS_old", "Single", 2)
        launchHome("CS_old")
        val sheet = openSheet()
        // The sheet's title is the group name, and the rename field starts with it.
        assertEquals("CS_old", sheet.text(R.id.tv_dialog_title))
        val dialog = sheet.click(R.id.rl_rename)
        val name = dialog.findViewById<EditText>(R.id.et_group_name)
        assertEquals("CS_old", name.text.toString())
        val db = DBHelper(app)
        // Empty, spaced and digit-led names each raise a toast, keep the dialog open and leave the
        // database alone.
        for (bad in listOf("", "My Doc", "2024doc")) {
            name.setText(bad)
            dialog.click(R.id.tv_done)
            assertEquals(app.getString(R.string.enterDocumentName), ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.isShowing)
            assertEquals(listOf("CS_old"), db.allGroups.map { it.group_name })
        }
        name.setText("Invoice")
        dialog.click(R.id.tv_done)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("Invoice"), db.allGroups.map { it.group_name })
        val pages = db.getGroupDocs("Invoice")
        // The pages follow the group: the same files in the same order, with each row now naming
        // the new group.
        assertEquals(files.map { it.path }, pages.map { it.group_doc_img })
        assertTrue(pages.all { it.group_name == "Invoice" })
        // The old page table is gone, so querying it throws.
        assertThrows(SQLiteException::class.java) { db.getGroupDocs("CS_old") }
        waitForGroups("Invoice") // the "Home" broadcast refreshes the list
    }

    @Test
    fun deleteRemovesGroupPagesAndFiles() {
        val files = seed("CS_del", "Single", 2)
        launchHome("CS_del")
        val dialog = openSheet().click(R.id.rl_delete)
        // Confirming removes the page files, the group row and the page table, and the list falls
        // back to the empty state.
        dialog.click(R.id.tv_delete)
        assertTrue(files.none { it.exists() })
        val db = DBHelper(app)
        assertTrue(db.allGroups.isEmpty())
        assertThrows(SQLiteException::class.java) { db.getGroupDocs("CS_del") }
        waitForGroups()
    }

    @Test
    fun savesToGalleryAndSharesImagesThroughTheInterstitialCallback() {
        val page = seed("CS_img", "Single", 1).single()
        launchHome("CS_img")
        val galleryDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CS")
        // The media scanner's saved paths add up over calls, so the second call waits for 2. Every
        // saved file must sit in Documents/CS and must not be empty.
        fun saveToGallery(copies: Int) {
            openSheet().click(R.id.rl_save_to_gallery)
            // No screen is started for the save.
            assertNull(shadowOf(main).nextStartedActivity)
            waitUntil { ShadowMediaScannerConnection.getSavedPaths().size == copies }
            ShadowMediaScannerConnection.getSavedPaths().map(::File).forEach {
                assertEquals(galleryDir, it.parentFile)
                assertTrue(it.length() > 0)
            }
        }
        saveToGallery(1) // the free use

        // then each use goes through the (never filled) interstitial's callback
        openSheet().click(R.id.rl_share).click(R.id.rl_share_img)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf(page.name), uris.map { it.lastPathSegment })
        saveToGallery(2) // saves again rather than repeating the share
    }

    @Test
    fun saveToGalleryReportsAnUnreadablePageAndSavesTheOthers() {
        // Destructures the two page files; the first is deleted so it cannot be read.
        val (lost, kept) = seed("CS_gap", "Single", 2)
        lost.delete()
        launchHome("CS_gap")
        openSheet().click(R.id.rl_save_to_gallery)
        // The other page is still saved, and save_failed is shown.
        waitUntil { ShadowMediaScannerConnection.getSavedPaths().size == 1 && ShadowToast.showedToast(app.getString(R.string.save_failed)) }
        assertTrue(kept.exists())
        // No dialog whose content is a bare ProgressBar is left showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ProgressBar })
    }

    @Test
    fun savesPdfAndSharesPasswordProtectedPdf() {
        seed("CS_pdf", "Single", 3)
        launchHome("CS_pdf")
        val pdfDir = File(app.getExternalFilesDir("Files"), "PDFFiles")

        // The save dialog is titled save_as_pdf and starts with the group name.
        val sub = openSheet().click(R.id.rl_save_as_pdf).click(R.id.rl_save_pdf)
        assertEquals(app.getString(R.string.save_as_pdf), sub.text(R.id.tv_title))
        assertEquals("CS_pdf", sub.text(R.id.et_pdf_name))
        sub.findViewById<EditText>(R.id.et_pdf_name).setText("Plain")
        sub.click(R.id.tv_done)
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.saved_successfully) }
        // All 3 pages, unencrypted; close releases the file.
        val plain = PdfReader(File(pdfDir, "Plain.pdf").path)
        assertEquals(3, plain.numberOfPages)
        assertFalse(plain.isEncrypted)
        plain.close()

        // The password path names the file first, then asks for the password pair in a new dialog.
        val named = openSheet().click(R.id.rl_share).click(R.id.rl_share_pdf_pswrd)
        assertEquals(app.getString(R.string.save_with_password), named.text(R.id.tv_title))
        named.findViewById<EditText>(R.id.et_pdf_name).setText("Locked")
        val pw = named.click(R.id.tv_done)
        // Each rule pairs a password and its confirmation with the expected toast: empty, missing
        // confirmation, mismatch, and too short at 3 characters. The dialog stays open each time.
        val rules = listOf(
            Triple("", "", R.string.enter_password),
            Triple("secret", "", R.string.enter_confirmed_password),
            Triple("secret", "other", R.string.password_confirmed_password),
            Triple("abc", "abc", R.string.password_should_greator),
        )
        for ((p, c, msg) in rules) {
            pw.findViewById<EditText>(R.id.et_enter_pswrd).setText(p)
            pw.findViewById<EditText>(R.id.et_confirm_pswrd).setText(c)
            pw.click(R.id.tv_done)
            assertEquals(app.getString(msg), ShadowToast.getTextOfLatestToast())
            assertTrue(pw.isShowing)
        }
        pw.findViewById<EditText>(R.id.et_enter_pswrd).setText("secret")
        pw.findViewById<EditText>(R.id.et_confirm_pswrd).setText("secret")
        pw.click(R.id.tv_done)
        // The chooser is started later, so the test waits for it.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        // The shared stream is the file named in the first dialog.
        assertEquals("Locked.pdf", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        val locked = File(pdfDir, "Locked.pdf").path
        assertThrows(BadPasswordException::class.java) { PdfReader(locked) }
        val opened = PdfReader(locked, "secret".toByteArray())
        // Encrypted, 3 pages, and readable only with "secret".
        assertTrue(opened.isEncrypted)
        assertEquals(3, opened.numberOfPages)
        assertEquals("3", PdfTextExtractor.getTextFromPage(opened, 3).trim()) // the page number footer
        opened.close()
    }

    @Test
    fun dbPageRowsCarryTheirGroupPagesGoByPathOrNameAndRenameRefusesANameInUse() {
        val db = DBHelper(app)
        val (a, b, _) = seed("My Doc", "Batch", 3).map { it.path } // the other group sheets allow spaces
        seed("CS_b", "Single", 1)
        val pages = db.getGroupDocs("MyDoc") // callers pass the name without spaces
        assertEquals(a, pages[0].group_doc_img)
        // Every page row carries the group's spaced name, its tag and its first image.
        assertTrue(pages.all { it.group_name == "My Doc" && it.group_tag == "Batch" && it.group_first_img == a })
        db.deleteSingleDoc("My Doc", a) // GroupDocumentActivity passes the image path
        db.deleteSingleDoc("My Doc", "Doc_2") // GroupBottomSheet passes the doc name
        // Both delete forms worked: only the middle page is left.
        assertEquals(listOf(b), db.getGroupDocs("MyDoc").map { it.group_doc_img })
        assertEquals(b, db.getGroupsByTag("Batch").single().group_first_img) // the thumbnail moves on

        // Renaming onto a name in use raises a toast and changes nothing.
        db.updateGroupName(app, "My Doc", "CS_b")
        assertEquals(app.getString(R.string.document_name_already_exist), ShadowToast.getTextOfLatestToast())
        assertEquals("My Doc", db.getGroupDocs("MyDoc").single().group_name)
        db.updateGroupName(app, "My Doc", "my doc") // the same table to SQLite: only the group row changes
        // The page table is found by the lowercase name too.
        assertEquals("my doc", db.getGroupDocs("mydoc").single().group_name)
        // Removes the group row and drops its page table; the other group stays.
        db.deleteGroupFromAll("my doc")
        assertEquals(listOf("CS_b"), db.allGroups.map { it.group_name })
        assertThrows(SQLiteException::class.java) { db.getGroupDocs("mydoc") }
    }

    @Test
    fun aGroupNameWithAQuoteKeepsItsOwnPageTable() {
        val db = DBHelper(app)
        val pages = seed("Bob\"s", "Single", 2).map { it.path }
        // The quote does not stop the page table from being made and found.
        assertEquals(pages, db.getGroupDocs("Bob\"s").map { it.group_doc_img })
        db.updateGroupName(app, "Bob\"s", "Al\"s")
        // Renaming keeps the pages under the new quoted name.
        assertEquals(pages, db.getGroupDocs("Al\"s").map { it.group_doc_img })
        // deleteGroup removes the row and drops the table.
        db.deleteGroup("Al\"s")
        assertTrue(db.allGroups.isEmpty())
        assertThrows(SQLiteException::class.java) { db.getGroupDocs("Al\"s") }
    }
}
