/*
 * Drives the single-page editor, and the smart-crop screen before it, under Robolectric with
 * native graphics. Each editing tool is checked by the pixels or stickers it leaves, and the done
 * button by what it saves. The editor is fed through the static SingleEditActivity.mBitmap, and
 * the page it prepares appears in originalBitmap, so tests wait for that before using tools. Tools
 * are chosen by clicking rows of the tools list found by their EditToolType. Shared statics are
 * reset before each test, and the default uncaught-exception handler is put back after each one.
 */
package com.dorlavia.camscanner

import android.app.Activity
import android.content.Intent
import android.graphics.*
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.activities.*
import com.dorlavia.camscanner.activities.batchMode.FromScanBatchModeActivity
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.models.EditToolType
import com.dorlavia.camscanner.stickerView.DrawableSticker
import com.dorlavia.camscanner.stickerView.TextSticker
import com.dorlavia.camscanner.utils.Constant
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Job 7: the single-page editor (tools, done -> saved page and group) and the smart-crop screen before it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingleEditTest {
    private val ctx get() = RuntimeEnvironment.getApplication()
    /**
     * The main looper's shadow, used to run posted work and to advance time.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    private val handler = Thread.getDefaultUncaughtExceptionHandler() // SingleEditActivity installs its own

    /**
     * Put back after every test so that the handler the editor installs does not stay in place for
     * later tests in the same process.
     */
    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(handler)

    @Before
    fun reset() {
        // These statics carry over between tests in the process, so each test starts from the same
        // shared state.
        Constant.isFromCard = false; Constant.isFromSingle = false; Constant.bitmapList.clear()
        SingleEditActivity.originalBitmap = null; SingleEditActivity.selectedOption = "Single"
    }

    /**
     * Polls up to 1000 times, running main-looper tasks before each check and sleeping 20 ms
     * between checks, then fails with "timed out".
     */
    private fun waitUntil(what: () -> Boolean) {
        repeat(1000) { looper.idle(); if (what()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /**
     * An opaque page in one warm colour whose red (250) is well above its blue (120). A grey
     * filter must bring these to equal values, which is how the filter checks tell a filtered page
     * from the original.
     */
    private fun page(w: Int = 200, h: Int = 300) =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(250, 200, 120)) }

    /**
     * Hands the page over through mBitmap before building the editor; a non-null originalBitmap
     * signals that the editor has finished preparing it.
     */
    private fun edit(): SingleEditActivity {
        SingleEditActivity.mBitmap = page()
        return Robolectric.buildActivity(SingleEditActivity::class.java).setup().get()
            .also { waitUntil { SingleEditActivity.originalBitmap != null } } // the shadow-removed page is shown
    }

    /**
     * RecyclerView rows exist only once laid out on screen, so it scrolls to row i and idles
     * before asking for the view holder; !! fails the test if the row is still missing.
     */
    private fun item(rv: RecyclerView, i: Int): View {
        rv.scrollToPosition(i); looper.idleFor(Duration.ofMillis(100))
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The row is found by its EditToolType rather than by a fixed index, so the order of the tools
     * list does not matter.
     */
    private fun tool(a: SingleEditActivity, type: EditToolType) {
        item(a.binding.rvEditTools, a.editToolsAdapter!!.toolsList.indexOfFirst { it.editToolType == type }).performClick()
        looper.idleFor(Duration.ofMillis(100))
    }

    /**
     * The page as the editor shows it now; tools that change the page itself replace this
     * drawable.
     */
    private fun shown(a: SingleEditActivity) = (a.binding.editImg.drawable as BitmapDrawable).bitmap
    /**
     * Copies every pixel, row after row, into one array for counting and comparing.
     */
    private fun pixels(b: Bitmap) = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
    private fun next(a: Activity) = shadowOf(a).peekNextStartedActivity()?.component?.className

    @Test
    fun greyFilterAndTextThenDoneSavesThePageAsANewGroup() {
        // The saved group's tag is expected to come from inputType, here the title of the first
        // scan tab.
        Constant.inputType = ctx.resources.getStringArray(R.array.scanTabList)[0]
        val a = edit()
        tool(a, EditToolType.COLORFILTER)
        item(a.binding.rvFilter, 4).performClick() // grey
        // The filter result appears later, so the test waits until the centre pixel has equal red
        // and blue, which the original page (250 against 120) never has.
        waitUntil { shown(a).getPixel(100, 150).let { Color.red(it) == Color.blue(it) } }
        a.binding.applyFilter.performClick()

        tool(a, EditToolType.TEXT)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_done).performClick() // empty text is refused
        assertEquals(ctx.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_input_txt).setText("SIGNED")
        dialog.findViewById<View>(R.id.tv_done).performClick()
        // Confirming the text adds exactly one TextSticker to the sticker view.
        assertTrue(a.binding.stickerView.stickers.single() is TextSticker)
        a.binding.applyTxt.performClick()

        a.binding.done.performClick()
        waitUntil { next(a) != null }
        assertEquals(GroupDocumentActivity::class.java.name, next(a))
        // A fresh DBHelper reads what the editor stored; single() fails if there are no groups or
        // several.
        val db = DBHelper(a)
        val group = db.allGroups.single()
        assertEquals(Constant.group_name, group.group_name)
        assertEquals(ctx.resources.getStringArray(R.array.scanTabList)[0], group.group_tag)
        val doc = db.getGroupDocs(group.group_name!!).single()
        val file = File(doc.group_doc_img!!)
        // The group's first image is the path of the page just saved.
        assertEquals(group.group_first_img, file.path)
        // The page is written into a folder named after the app, inside the external Files
        // directory.
        assertEquals(File(a.getExternalFilesDir("Files"), a.getString(R.string.app_name)), file.parentFile)
        // Only fully opaque pixels are counted.
        val saved = pixels(file.inputStream().use(BitmapFactory::decodeStream)).filter { Color.alpha(it) == 255 }
        assertTrue(saved.count { Color.red(it) > 150 && Color.red(it) == Color.blue(it) } > saved.size / 2) // grey page
        assertTrue(saved.none { Color.red(it) - Color.blue(it) > 30 }) // no original colour left
        assertTrue(saved.any { Color.red(it) < 60 && Color.green(it) < 60 && Color.blue(it) < 60 }) // black text
    }

    @Test
    fun textEditedByDoubleTapKeepsThePickedColour() {
        val a = edit()
        tool(a, EditToolType.TEXT)
        ShadowDialog.getLatestDialog().apply { findViewById<EditText>(R.id.et_input_txt).setText("RED"); findViewById<View>(R.id.tv_done).performClick() }
        // Opens the colour bar for the text sticker.
        a.binding.ivTxtColor.performClick()
        looper.idleFor(Duration.ofMillis(100))
        val bar = a.binding.sbTxtColor
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width / 7f, 1f, 0)) // the bar's red
        val sv = a.binding.stickerView
        val sticker = sv.stickers.single()
        // The sticker's centre in its own coordinates, mapped through its matrix, gives the point
        // where it sits in the view.
        val centre = floatArrayOf(sticker.width / 2f, sticker.height / 2f).also { sticker.matrix.mapPoints(it) }
        // Two down-up pairs at the same point, all at time 0, form a double tap on the sticker,
        // which reopens the text dialog.
        repeat(2) { for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) sv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, centre[0], centre[1], 0)) }
        // Confirming the dialog again redraws the text; the red picked earlier must still be used.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_done).performClick()
        val drawn = Bitmap.createBitmap(sv.width, sv.height, Bitmap.Config.ARGB_8888).also { sv.draw(Canvas(it)) }
        // Red above 200 with green and blue below 60 counts as the picked red.
        assertTrue(pixels(drawn).any { Color.red(it) > 200 && Color.green(it) < 60 && Color.blue(it) < 60 })
    }

    @Test
    fun watermarkIsDrawnOnThePageAndSignatureBecomesASticker() {
        val a = edit()
        tool(a, EditToolType.WATERMARK)
        a.binding.applyWatermark.performClick() // no text yet
        assertEquals(ctx.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast())
        // After the refusal the watermark panel stays open for input.
        assertEquals(View.VISIBLE, a.binding.rlWatermark.visibility)
        // The pixels before the watermark, kept for comparison afterwards.
        val plain = pixels(shown(a))
        a.binding.etWatermarkTxt.setText("COPY")
        a.binding.applyWatermark.performClick()
        assertEquals(View.GONE, a.binding.rlWatermark.visibility)
        val marked = pixels(shown(a))
        assertEquals(plain.size, marked.size)
        // The same size and more than 100 changed pixels show that the text was drawn into the
        // page itself rather than added as a sticker.
        assertTrue(plain.indices.count { plain[it] != marked[it] } > 100)

        tool(a, EditToolType.SIGNATURE)
        a.binding.applySignature.performClick() // nothing drawn: nothing added
        val sv = a.binding.signatureView
        // A stroke from (10, 5) to (90, 45): down, move, then up, with y taken as half of x.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 90f, MotionEvent.ACTION_UP to 90f))
            sv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x / 2, 0))
        // Drawing alone adds no sticker; only applying does.
        assertTrue(a.binding.stickerView.stickers.isEmpty())
        a.binding.applySignature.performClick()
        // The signature sticker is added later, so the test waits for it.
        waitUntil { a.binding.stickerView.stickers.isNotEmpty() }
        assertTrue(a.binding.stickerView.stickers.single() is DrawableSticker)
        assertEquals(View.GONE, a.binding.rlSignature.visibility)
        // Applying also stores the signature as one file in the Signature folder under the
        // external files directory.
        assertEquals(1, File(a.getExternalFilesDir(null), "Signature").listFiles()!!.size)
    }

    @Test
    fun highlightGoesThroughTheMarkupScreenAndPictureAddsASticker() {
        val a = edit()
        tool(a, EditToolType.HIGHLIGHT)
        // The highlight tool opens MarkupActivity for a result.
        val markup = shadowOf(a).nextStartedActivityForResult
        assertEquals(MarkupActivity::class.java.name, markup.intent.component!!.className)
        assertTrue(SingleEditActivity.mBitmap!!.sameAs(shown(a))) // the page as shown is marked up
        val m = Robolectric.buildActivity(MarkupActivity::class.java, markup.intent).setup().get()
        m.binding.done.performClick()
        waitUntil { m.isFinishing }
        // Passes the markup screen's own result code and data back to the editor.
        shadowOf(a).receiveResult(markup.intent, shadowOf(m).resultCode, shadowOf(m).resultIntent)
        // After the result, the editor shows the very bitmap object held in mBitmap.
        assertSame(SingleEditActivity.mBitmap, shown(a))

        tool(a, EditToolType.PICTURE)
        val picker = shadowOf(a).nextStartedActivityForResult
        // The picture tool asks for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val logo = File(ctx.cacheDir, "logo.png").apply { outputStream().use { page(40, 40).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Answered with a file URI to a 40 x 40 PNG.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo)))
        waitUntil { a.binding.stickerView.stickers.isNotEmpty() }
        assertTrue(a.binding.stickerView.stickers.single() is DrawableSticker)
    }

    @Test
    fun smartCropGoesToEditReturnsBatchPagesAndDiscardsBackToTheScanner() {
        SingleSmartCropActivity.mBitmap = page()
        // With isFromSingle set, discarding is expected to lead back to the scanner.
        Constant.isFromSingle = true
        val crop = Robolectric.buildActivity(SingleSmartCropActivity::class.java).setup().get()
        // One quarter turn right before next, which hands the turned page to the editor.
        crop.binding.rotateRight.performClick()
        crop.binding.next.performClick()
        assertEquals(SingleEditActivity::class.java.name, shadowOf(crop).nextStartedActivity.component!!.className)
        assertEquals(300 to 200, SingleEditActivity.mBitmap!!.let { it.width to it.height }) // turned a quarter
        crop.binding.back.performClick()
        // Back asks before leaving; choosing discard restarts the scanner and clears mBitmap.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.discard).performClick()
        assertEquals(ScanActivity::class.java.name, next(crop))
        assertNull(SingleSmartCropActivity.mBitmap)

        Constant.bitmapList.add(BatchImageModel(page(120, 160), page(120, 160), 0f))
        // With batch and pos 0, the crop screen works on page 0 of Constant.bitmapList, and next
        // returns to the batch screen with a result instead of opening the editor.
        val intent = Intent(ctx, SingleSmartCropActivity::class.java).putExtra("batch", true).putExtra("pos", 0)
        val batch = Robolectric.buildActivity(SingleSmartCropActivity::class.java, intent).setup().get()
        batch.binding.next.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(batch).resultCode)
        assertTrue(batch.isFinishing)
        // The page reaches the batch screen through its static bitmap, still 120 x 160.
        assertEquals(120 to 160, FromScanBatchModeActivity.bitmap!!.let { it.width to it.height })
    }

    @Test
    fun editOpenedFromAGroupRewritesItsPageInPlace() {
        // The file holds PNG bytes; the test only checks whether those bytes change.
        val file = File(ctx.filesDir, "page.jpg").apply { outputStream().use { page().compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val before = file.readBytes()
        // isFromGroup with filePath makes the editor work on an existing page file.
        val intent = Intent(ctx, SingleEditActivity::class.java).putExtra("isFromGroup", true).putExtra("filePath", file.path)
        val a = Robolectric.buildActivity(SingleEditActivity::class.java, intent).setup().get()
        waitUntil { SingleEditActivity.originalBitmap != null }
        a.binding.done.performClick()
        waitUntil { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // Done creates no group and instead rewrites the file in place, then finishes with
        // RESULT_OK.
        assertTrue(DBHelper(a).allGroups.isEmpty())
        assertTrue(!file.readBytes().contentEquals(before))
    }
}
