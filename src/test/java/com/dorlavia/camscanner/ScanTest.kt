/*
 * Drives the scanner screen under Robolectric through each scan mode and checks where a picture
 * from the camera or the gallery goes next. Single-page modes lead to smart crop, batch and book
 * lead to the batch screen, and the two-sided ID card leads to the preview once both sides are
 * taken. Pictures are real JPEG bytes fed to the camera view's registered listeners by reflection,
 * so the app's own capture handling runs. Results are read from shared statics in Constant,
 * SingleSmartCropActivity and IDCardPreviewActivity, which reset() clears before every test.
 * Asynchronous work is awaited by idling the main looper, either for a fixed time or until a
 * condition holds.
 */
package com.dorlavia.camscanner

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import androidx.test.platform.app.InstrumentationRegistry
import com.dorlavia.camscanner.activities.IDCardPreviewActivity
import com.dorlavia.camscanner.activities.ScanActivity
import com.dorlavia.camscanner.activities.SingleSmartCropActivity
import com.dorlavia.camscanner.activities.batchMode.FromScanBatchModeActivity
import com.dorlavia.camscanner.utils.Constant
import com.lcw.library.imagepicker.ImagePickerActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Job 6: scan modes from the camera or the gallery -> smart crop / batch / ID-card preview, with the shared state. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the running test.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    /**
     * The scan tab titles, indexed by tab position; tests expect Constant.inputType to hold the
     * title of the tab a picture came from, e.g. labels[3] after the ID-card capture on tab 3.
     */
    private val labels get() = ctx.resources.getStringArray(R.array.scanTabList)

    @Before
    fun reset() {
        // These statics outlive activities and tests in the same process, so without clearing, a
        // check such as bitmapList.size == 2 would also count pages left over from an earlier
        // test.
        Constant.bitmapList.clear(); IDCardPreviewActivity.idCardImgList.clear()
        Constant.isFromSingle = false; Constant.inputType = ""; SingleSmartCropActivity.mBitmap = null
    }

    /**
     * Polls up to 1000 times with 20 ms sleeps, about 20 s in all. It runs pending main-looper
     * tasks before each check so that work posted back to the main thread gets done, and fails
     * with "timed out" if the condition never holds.
     */
    private fun waitUntil(what: () -> Boolean) {
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (what()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /** Opened from the Tools/Home page, which selects the tab `pos` after 400 ms. */
    private fun scan(pos: Int): ScanActivity {
        // pos is an entry number on the Tools page, not always a tab number: entry 7 lands on tab
        // 0.
        val intent = Intent(ctx, ScanActivity::class.java).putExtra("pos", pos).putExtra("isFromTools", true)
        // setup() takes the activity through create, start and resume, which is what schedules the
        // delayed tab switch.
        val a = Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
        // 500 ms of looper time lets the delayed switch run, so callers see the tab already
        // selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return a
    }

    /**
     * Encodes a plain w x h picture of one light colour as JPEG at quality 90. Only its size
     * matters to the tests, e.g. a 400 x 600 capture is expected to arrive as a 200 x 300 page.
     */
    private fun jpeg(w: Int, h: Int) = java.io.ByteArrayOutputStream().also {
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(230, 210, 150)) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** Capture button, then the camera's answer: a real JPEG handed to the app's own CameraListener. */
    @Suppress("UNCHECKED_CAST")
    private fun capture(a: ScanActivity, data: ByteArray = jpeg(400, 600)) {
        a.binding.captureImg.performClick()
        // PictureResult and its Stub are built by reflection with access forced open. Only data is
        // filled in, which holds the bytes the listener decodes.
        val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stub.data = data
        val result = PictureResult::class.java.getDeclaredConstructor(PictureResult.Stub::class.java)
            .apply { isAccessible = true }.newInstance(stub)
        // mListeners is the camera view's private listener list; calling onPictureTaken on each
        // one reaches the listener the app registered, with no camera running.
        val listeners = CameraView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
        (listeners.get(a.cameraView) as List<CameraListener>).forEach { it.onPictureTaken(result) }
        // One second of looper time lets decoding and the hand-over to the next screen finish
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Peeking leaves the started intent in place, so it can be read repeatedly, first inside
     * waitUntil and then in an assert; it returns null when nothing has been started.
     */
    private fun next(a: Activity): String? = shadowOf(a).peekNextStartedActivity()?.component?.className

    @Test
    fun cameraPictureInSinglePageModesGoesToSmartCrop() {
        // 7 is the Tools page's "picture" entry, which has no tab of its own: the scanner stays on Single
        for ((pos, tab) in listOf(0 to 0, 4 to 4, 5 to 5, 7 to 0)) {
            val a = scan(pos)
            assertEquals(tab, a.binding.scanTabLayout.selectedTabPosition)
            // Tabs 4 and 5 show a mode sheet first; its makeIt button confirms the mode so that
            // capture is enabled.
            if (pos == 4) a.binding.scanBusi.makeIt.performClick()
            if (pos == 5) a.binding.scPassport.makeIt.performClick()
            assertTrue(a.binding.captureImg.isEnabled)
            capture(a)
            // The page reaches smart crop through the static SingleSmartCropActivity.mBitmap
            // rather than through the intent.
            assertEquals(SingleSmartCropActivity::class.java.name, next(a))
            assertEquals(labels[tab], Constant.inputType)
            val page = SingleSmartCropActivity.mBitmap!! // the picture at half size
            assertEquals(200 to 300, page.width to page.height)
            // The scanner is expected to finish itself after handing over, with isFromSingle set
            // for the crop screen.
            assertTrue(Constant.isFromSingle && a.isFinishing)
        }
    }

    /**
     * Native graphics makes bitmaps hold real pixels, which the pixel checks below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cameraPictureTaggedUpsideDownComesOutTheRightWayUp() {
        // the camera wrote the page upside down (its dark half at the bottom) and tagged it ROTATE_180
        val file = File(ctx.cacheDir, "upside-down.jpg")
        file.outputStream().use {
            // White top half and black bottom half, so after a half turn the dark half must end up
            // on top.
            Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.WHITE); Canvas(this).drawRect(0f, 300f, 400f, 600f, Paint().apply { color = Color.BLACK })
            }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Only the EXIF tag is written and the pixels stay as they are, so the result depends on
        // the app reading the tag.
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_180.toString()); saveAttributes()
        }
        val a = scan(0)
        capture(a, file.readBytes())
        val page = SingleSmartCropActivity.mBitmap!!
        // On the 200 x 300 half-size page, y 20 lies in the top half and must be dark, while y 280
        // lies in the bottom half and must be light; the wide thresholds absorb JPEG noise.
        assertTrue(Color.red(page.getPixel(100, 20)) < 64 && Color.red(page.getPixel(100, 280)) > 192)
    }

    @Test
    fun twoSidedIdCardWaitsForTheBackSideThenOpensThePreview() {
        val a = scan(3)
        assertTrue(!a.binding.captureImg.isEnabled) // the mode sheet asks first
        // card2 chooses the two-sided card, and makeIt then confirms the sheet.
        a.binding.scanIdCard.card2.performClick()
        a.binding.scanIdCard.makeIt.performClick()
        capture(a)
        // After the front side no screen is started yet; the side label switches to ask for the
        // back.
        assertNull(next(a))
        assertEquals(ctx.getString(R.string.back_side), a.binding.cardSide.text.toString())
        capture(a)
        assertEquals(IDCardPreviewActivity::class.java.name, next(a))
        // Both sides wait in the static idCardImgList for the preview screen.
        assertEquals(2, IDCardPreviewActivity.idCardImgList.size)
        assertEquals(labels[3], Constant.inputType)
    }

    @Test
    fun batchAndBookCollectPagesForTheBatchScreen() {
        val batch = scan(1)
        capture(batch); capture(batch)
        // The counter on the batch thumbnail shows how many pages have been taken so far.
        assertEquals("2", batch.binding.txtBatch.text.toString())
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(batch); callActivityOnResume(batch) } // a screen lock
        // The pages collected before the pause and resume must still be there when the thumbnail
        // hands them over.
        batch.binding.batchThumbnail.performClick()
        // The hand-over does not finish within the click, so the test waits for the started intent
        // instead of idling a fixed time.
        waitUntil { next(batch) != null }
        assertEquals(FromScanBatchModeActivity::class.java.name, next(batch))
        assertEquals(2, Constant.bitmapList.size)
        assertEquals(labels[1], Constant.inputType)

        val book = scan(2) // one picture of an open book is split into its two pages
        capture(book)
        // The split finishes later than the capture's one second of idling; the counter reaching 2
        // shows that both halves have arrived.
        waitUntil { book.binding.txtBatch.text.toString() == "2" }
        book.binding.batchThumbnail.performClick()
        waitUntil { next(book) != null }
        assertEquals(labels[2], Constant.inputType)
        // Two pages each 150 high match the 200 x 300 half-size page cut in two, since 300 / 2 =
        // 150.
        assertEquals(listOf(150, 150), Constant.bitmapList.map { it.croppedBitmap.height })
    }

    /**
     * Clicks the gallery button, checks that the picker was asked for maxCount pictures, then
     * answers it with the paths of freshly written JPEGs under selectItems. The files are named
     * p0.jpg, p1.jpg and so on in the cache directory.
     */
    private fun pick(a: ScanActivity, maxCount: Int, vararg sizes: Pair<Int, Int>) {
        a.binding.galleryLinear.performClick()
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(maxCount, picker.intent.getIntExtra("maxCount", 0))
        // Clearing the started list drops the picker intent, so that next() afterwards reports the
        // screen the pick leads to.
        shadowOf(a).clearNextStartedActivities()
        val paths = sizes.mapIndexed { i, (w, h) -> File(ctx.cacheDir, "p$i.jpg").apply { writeBytes(jpeg(w, h)) }.path }
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("selectItems", ArrayList(paths)))
    }

    @Test
    fun bookPagesPickedFromTheGalleryAreAllThereWhenTheBatchScreenStarts() {
        val book = scan(2) // each picture of an open book is split into its two pages, all there when the batch screen starts
        val pagesAtStart = ArrayList<Int>()
        // The monitor sees each start as it happens, so it records the pages present at the moment
        // the batch screen starts, not those added later. Returning null lets the start go ahead.
        val monitor = object : Instrumentation.ActivityMonitor() {
            override fun onStartActivity(intent: Intent) = null.also {
                if (intent.component?.className == FromScanBatchModeActivity::class.java.name) pagesAtStart += Constant.bitmapList.map { it.croppedBitmap.height }
            }
        }
        InstrumentationRegistry.getInstrumentation().addMonitor(monitor)
        pick(book, 5, 300 to 200, 300 to 400)
        waitUntil { next(book) != null }
        InstrumentationRegistry.getInstrumentation().removeMonitor(monitor)
        // The 300 x 200 pick splits into two 100-high pages and the 300 x 400 pick into two
        // 200-high pages, listed in pick order.
        assertEquals(listOf(100, 100, 200, 200), pagesAtStart)
    }

    @Test
    fun galleryPicksFollowTheMode() {
        val single = scan(0)
        pick(single, 1, 300 to 200)
        waitUntil { next(single) != null }
        assertEquals(SingleSmartCropActivity::class.java.name, next(single))
        // A gallery pick keeps its size: the 300-wide picture is not halved as camera pictures
        // are.
        assertEquals(300, SingleSmartCropActivity.mBitmap!!.width)
        assertTrue(Constant.isFromSingle)

        val batch = scan(1)
        // Batch mode lets the picker return up to 10 pictures.
        pick(batch, 10, 300 to 200, 200 to 300)
        waitUntil { next(batch) != null }
        assertEquals(FromScanBatchModeActivity::class.java.name, next(batch))
        assertEquals(2, Constant.bitmapList.size)

        val idCard = scan(3) // one side wanted, two pictures picked: refused
        idCard.binding.scanIdCard.makeIt.performClick()
        pick(idCard, 1, 300 to 200, 300 to 200)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast names the allowed count of 1; startsWith leaves the rest of its wording open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(ctx.getString(R.string.please_select) + " 1"))
        assertNull(next(idCard))
        // A refused pick leaves both shared lists empty.
        assertTrue(Constant.bitmapList.isEmpty() && IDCardPreviewActivity.idCardImgList.isEmpty())
    }
}
