/*
 * Robolectric tests that write PDFs through Utils, then drive MainActivity's Files tab and
 * PDFViewerActivity. The Files list reloads on a background thread, so checks poll with waitUntil,
 * which sleeps in real time and idles the main looper between tries. filesTab selects
 * bottom-navigation tabs to make the fragment reload. row clicks a view inside a list row, and
 * dialog and tap act on the newest dialog.
 */
package com.dorlavia.camscanner

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.activities.*
import com.dorlavia.camscanner.fragments.FilesFragment
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.Utils
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Job 11: the Files page (saved PDFs: list, open, rename, delete, share) and the PDF viewer's password prompt. */
@RunWith(RobolectricTestRunner::class)
class FilesPdfTest {
    private val app = RuntimeEnvironment.getApplication()

    // FileProvider caches its roots statically; each test has new temp dirs
    @Before fun freshRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    private fun idle(ms: Long = 50) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun waitUntil(cond: () -> Boolean) {
        // Each try sleeps 20 ms of real time and then runs 50 ms of looper time. After 15 s of
        // real time, check throws IllegalStateException with the message timed out.
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(20); idle() }
    }

    /** A PDF written by the app's own writer, where the group and home screens save them. */
    private fun savePdf(name: String, password: String? = null): File {
        val pages = arrayListOf(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888))
        if (password == null) Utils.createPDFfromBitmap(app, name, pages, false, Constant.loadingDilog(app), false)
        else Utils.createProtectedPDFfromBitmap(app, name, pages, password, "save", false, Constant.loadingDilog(app), false)
        // Builds the path where the test expects the writer to have put the file; it does not
        // check that the file was written.
        return File(app.getExternalFilesDir("Files"), "PDFFiles/$name.pdf")
    }

    private fun filesTab(main: MainActivity, vararg tabs: Int): FilesFragment {
        // tabs + R.id.navigation_files appends the Files tab, so it is always selected last.
        // filesTab(main, R.id.navigation_home) shows Home and then Files again, which makes the
        // page reload. single() fails unless the activity holds exactly one FilesFragment.
        for (t in tabs + R.id.navigation_files) { main.binding.homeView.bottomNavView.selectedItemId = t; idle(300) }
        return main.supportFragmentManager.fragments.filterIsInstance<FilesFragment>().single()
    }
    private fun row(f: FilesFragment, pos: Int, id: Int = R.id.menu): View {
        // Moves the clock 1.1 s, more than the one-second window in which DebounceClickHandler
        // drops a repeated click.
        idle(1100)
        val rv = f.requireView().findViewById<RecyclerView>(R.id.fileRec)
        // the page reloads its list in the background: wait for the row to be laid out again
        waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView.apply { findViewById<View>(id).performClick(); idle() }
    }
    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun tap(id: Int) { dialog().findViewById<View>(id).performClick(); idle() }

    @Test
    fun savedPdfsListedNewestFirstAndOpenedInViewer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val files = filesTab(main)
        val empty = files.requireView().findViewById<View>(R.id.noPhotos)
        waitUntil { empty.visibility == View.VISIBLE }

        // Its modified time is set a minute back so the newest-first order does not depend on how
        // fast the two saves run.
        val older = savePdf("Older").apply { setLastModified(lastModified() - 60_000) }
        savePdf("Newer")
        // Leaving the Files tab and coming back makes it load the new files.
        filesTab(main, R.id.navigation_home)
        waitUntil { empty.visibility == View.GONE }
        assertEquals(listOf("Newer.pdf", "Older.pdf"), files.list.map { it.name })
        // Clicking tabSelection on the second row opens that file, so the started intent must
        // carry the older file's path.
        val second = row(files, 1, R.id.tabSelection)
        assertEquals("Older.pdf", second.findViewById<TextView>(R.id.txt_file_name).text.toString())
        val open = shadowOf(main).nextStartedActivity
        assertEquals(PDFViewerActivity::class.java.name to older.absolutePath, open.component!!.className to open.getStringExtra("filePath"))
    }

    @Test
    fun fileSheetSharesRenamesAndDeletes() {
        // Saved before the activity starts, so the first load already finds it.
        val report = savePdf("Report")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val files = filesTab(main)
        waitUntil { files.list.size == 1 }

        row(files, 0)
        assertEquals("Report.pdf", dialog().findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        tap(R.id.share)
        // The sheet starts a chooser. The send intent itself is the chooser's EXTRA_INTENT, with a
        // stream URI from the app's FileProvider.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "application/pdf", send.action to send.type)
        assertEquals("com.dorlavia.camscanner.provider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        row(files, 0); tap(R.id.rl_rename)
        val et = dialog().findViewById<EditText>(R.id.et_group_name)
        assertEquals("Report", et.text.toString())
        et.setText("2024"); tap(R.id.tv_done)
        assertEquals(app.getString(R.string.enterDocumentName), ShadowToast.getTextOfLatestToast())
        et.setText("Minutes"); tap(R.id.tv_done)
        waitUntil { files.list.map { it.name } == listOf("Minutes.pdf") }
        // The rename moves the file on disk, so the old path is gone.
        assertFalse(report.exists())

        row(files, 0); tap(R.id.delete)
        dialog().findViewById<View>(R.id.tv_delete).performClick()
        Thread.sleep(500) // the reload's background work, while the main thread is busy: the shown list stays as it is
        assertEquals(listOf("Minutes.pdf"), files.list.map { it.name })
        waitUntil { files.requireView().findViewById<View>(R.id.noPhotos).visibility == View.VISIBLE }
        // The PDFFiles directory itself remains, only empty.
        assertEquals(emptyList<String>(), report.parentFile!!.list()!!.toList())
    }

    @Test
    fun viewerAsksThePasswordOnlyForAProtectedPdf() {
        fun viewer(f: File) = Robolectric.buildActivity(PDFViewerActivity::class.java,
            Intent(app, PDFViewerActivity::class.java).putExtra("filePath", f.absolutePath)).setup().get()
        viewer(savePdf("Plain"))
        // null here means opening the plain PDF showed no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())

        val v = viewer(savePdf("Locked", "abcd"))
        val d = dialog()
        assertEquals(View.GONE, d.findViewById<View>(R.id.confirm_relative).visibility)
        val et = d.findViewById<EditText>(R.id.et_enter_pswrd)
        // An empty password and a wrong one each bring their own toast and leave the dialog open.
        for ((pw, toast) in listOf("" to R.string.enter_password, "wrong" to R.string.incorrect_password)) {
            et.setText(pw); tap(R.id.tv_done)
            assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
            assertTrue(d.isShowing)
        }
        et.setText("abcd"); tap(R.id.tv_done)
        // The right password closes the dialog, and the viewer stays open.
        assertFalse(d.isShowing || v.isFinishing)
    }
}
