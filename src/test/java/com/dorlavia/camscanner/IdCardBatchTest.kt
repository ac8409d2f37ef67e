/*
 * Robolectric tests of IDCardPreviewActivity and FromScanBatchModeActivity. Pages reach these
 * screens through static lists (IDCardPreviewActivity.idCardImgList, Constant.bitmapList) rather
 * than intent extras. Recrops and retakes come back through statics as well:
 * SingleSmartCropActivity.mBitmap, FromScanBatchModeActivity.bitmap and originalBitmap, and
 * Constant.editedBitmap. The tests build each child screen from the intent it was started with and
 * return its result with receiveResult. Saving writes the group to DBHelper and then starts
 * GroupDocumentActivity, which startedAfter waits for.
 */
package com.dorlavia.camscanner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.dorlavia.camscanner.activities.GroupDocumentActivity
import com.dorlavia.camscanner.activities.IDCardPreviewActivity
import com.dorlavia.camscanner.activities.ScanActivity
import com.dorlavia.camscanner.activities.SingleEditActivity
import com.dorlavia.camscanner.activities.SingleSmartCropActivity
import com.dorlavia.camscanner.activities.batchMode.FromScanBatchModeActivity
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.Constant
import com.flask.colorpicker.ColorPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Jobs 8 (ID card preview) and 9 (batch mode). */
@RunWith(RobolectricTestRunner::class)
class IdCardBatchTest {

    /**
     * Clearing it keeps the handler the preview installs from outliving the test.
     */
    @After
    fun dropCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(null) // IDCardPreviewActivity sets one

    /**
     * A 40 x 60 page filled with one colour, so its width and height show any rotation.
     */
    private fun page(color: Int) = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /**
     * A grey original, a crop in the given colour and rotation 0, so tests can tell which of the
     * two bitmaps a screen used.
     */
    private fun model(color: Int) = BatchImageModel(page(Color.GRAY), page(color), 0f)

    // Runs the main looper until [done] holds (the saves run on Dispatchers.IO)
    private fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds of idling, checking and sleeping 25 ms, about 5 s in all before
        // failing.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Throws if the view shows anything other than a BitmapDrawable.
     */
    private fun shown(view: ImageView) = (view.drawable as BitmapDrawable).bitmap

    /**
     * Depth-first search of the view tree; returns the first ColorPickerView in child order, or
     * null.
     */
    private fun picker(v: View): ColorPickerView? = v as? ColorPickerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picker(g.getChildAt(it)) } }

    /**
     * The start follows the background save, so the test waits for it, then consumes and checks
     * it.
     */
    private fun startedAfter(activity: Activity, target: Class<*>) {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(target.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun idCardShowsBothSidesAndSavesThePageWithTheChosenBackground() {
        val front = model(Color.BLUE)
        val back = model(Color.GREEN)
        // Index 0 is the front and index 1 the back.
        IDCardPreviewActivity.idCardImgList.apply { clear(); add(front); add(back) }
        // The input type becomes the group's tag and is cleared after saving.
        Constant.inputType = "IdCard"
        val activity = Robolectric.buildActivity(IDCardPreviewActivity::class.java).setup().get()
        // The preview shows the crop bitmaps themselves, not copies.
        assertSame(front.croppedBitmap, shown(activity.binding.frontSide))
        assertSame(back.croppedBitmap, shown(activity.binding.backSide))

        activity.binding.lyColor.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Idling lays out the dialog so the picker has a width to touch.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = picker(dialog.window!!.decorView)!!
        val t = SystemClock.uptimeMillis()
        // A touch-up at 35% of the width and 1 px down picks a colour; the test only needs it to
        // differ from red.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, picker.width * 0.35f, 1f, 0))
        assertNotEquals(Color.RED, picker.selectedColor)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button applies the picked colour as the background.
        assertEquals(picker.selectedColor, (activity.binding.ivBgColor.background as ColorDrawable).color)

        // Saving makes one group with the tag and one page that is also its thumbnail, then
        // empties the list and the input type.
        activity.binding.ivDone.performClick()
        startedAfter(activity, GroupDocumentActivity::class.java)
        val db = DBHelper(activity)
        val group = db.allGroups.single()
        assertEquals(Constant.group_name, group.group_name)
        assertEquals("IdCard", group.group_tag)
        val pages = db.getGroupDocs(Constant.group_name)
        assertEquals(group.group_first_img, pages.single().group_doc_img)
        assertTrue(File(group.group_first_img!!).length() > 0)
        assertTrue(IDCardPreviewActivity.idCardImgList.isEmpty())
        assertEquals("", Constant.inputType)
    }

    @Test
    fun idCardRecropGoesThroughSmartCropAndReplacesOnlyThatSide() {
        val front = model(Color.BLUE)
        val back = model(Color.GREEN)
        IDCardPreviewActivity.idCardImgList.apply { clear(); add(front); add(back) }
        val card = Robolectric.buildActivity(IDCardPreviewActivity::class.java).setup().get()
        // edit2 recrops the back side.
        card.binding.edit2.performClick()
        val cropIntent = shadowOf(card).nextStartedActivity
        assertEquals(SingleSmartCropActivity::class.java.name, cropIntent.component!!.className)
        // the preview marks the crop (and the edit after it) as opened from the ID card
        assertTrue(Constant.isFromCard)
        assertEquals(1, Constant.cardSide)

        // The crop screen starts from the back's original, not its crop.
        val crop = Robolectric.buildActivity(SingleSmartCropActivity::class.java, cropIntent).setup().get()
        assertSame(back.bitmap, SingleSmartCropActivity.mBitmap)
        crop.binding.next.performClick()
        val editIntent = shadowOf(crop).nextStartedActivity
        assertEquals(SingleEditActivity::class.java.name, editIntent.component!!.className)
        // SingleEdit's card branch hands the edited page back through Constant.editedBitmap
        val edited = page(Color.YELLOW)
        Constant.editedBitmap = edited
        // A RESULT_OK from the editor makes the crop screen finish with RESULT_OK too.
        shadowOf(crop).receiveResult(editIntent, Activity.RESULT_OK, null)
        assertTrue(crop.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)

        // Only the back's crop is replaced; its original and the front stay.
        shadowOf(card).receiveResult(cropIntent, Activity.RESULT_OK, null)
        assertSame(edited, shown(card.binding.backSide))
        assertSame(edited, IDCardPreviewActivity.idCardImgList[1].croppedBitmap)
        assertSame(back.bitmap, IDCardPreviewActivity.idCardImgList[1].bitmap)
        assertSame(front.croppedBitmap, IDCardPreviewActivity.idCardImgList[0].croppedBitmap)
        assertSame(front.croppedBitmap, shown(card.binding.frontSide))
    }

    @Test
    fun batchModeFiltersRotatesCropsRetakesAndSavesEveryPageInANewGroup() {
        val pages = listOf(model(0xFF336699.toInt()), model(Color.CYAN))
        Constant.bitmapList.apply { clear(); addAll(pages) }
        // An empty current group makes the save create a new group.
        Constant.current_group = ""
        Constant.inputType = "Batch"
        Constant.isFromCard = false
        val activity = Robolectric.buildActivity(FromScanBatchModeActivity::class.java).setup().get()
        val b = activity.binding
        shadowOf(Looper.getMainLooper()).idle()
        // The pager starts on page 0's crop, and the filter panel stays hidden until opened.
        assertSame(pages[0].croppedBitmap, shown((b.homRec as View).findViewById(R.id.imgBatch)))
        assertEquals(View.GONE, b.filterRel.visibility)

        val unfiltered = pages.map { it.croppedBitmap }
        b.filter.performClick()
        assertEquals(View.VISIBLE, b.filterRel.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        b.radio.isChecked = true // apply to all pages
        b.filterRec.findViewHolderForAdapterPosition(4)!!.itemView.performClick() // grey
        // The filter runs off the main thread, so the test waits until both pages have a new crop
        // bitmap.
        waitFor { pages.indices.all { pages[it].croppedBitmap !== unfiltered[it] } }
        // Grey keeps red equal to blue and stays opaque.
        pages.forEach { val grey = it.croppedBitmap.getPixel(0, 0)
            assertTrue(Color.red(grey) == Color.blue(grey) && Color.alpha(grey) == 255) }
        b.rotateLeft.performClick() // turns the filtered page
        // A left turn of the 40 x 60 page gives width 60 and a stored rotation of 270.
        assertEquals(60, pages[0].croppedBitmap.width)
        assertEquals(270f, pages[0].rotation)
        b.filterDone.performClick()

        // Selecting page 2 makes crop and retake act on position 1.
        b.homRec.setCurrentItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        b.crop.performClick()
        val cropIntent = shadowOf(activity).nextStartedActivity
        assertEquals(SingleSmartCropActivity::class.java.name, cropIntent.component!!.className)
        // The crop request carries pos 1 and the batch flag.
        assertEquals(1, cropIntent.getIntExtra("pos", -1))
        assertTrue(cropIntent.getBooleanExtra("batch", false))
        val crop = Robolectric.buildActivity(SingleSmartCropActivity::class.java, cropIntent).setup().get()
        assertSame(pages[1].bitmap, SingleSmartCropActivity.mBitmap)
        crop.binding.next.performClick()
        // In batch mode, next returns RESULT_OK at once instead of opening the editor.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, null)
        // The new crop comes back through FromScanBatchModeActivity.bitmap and replaces page 2's
        // crop.
        assertSame(FromScanBatchModeActivity.bitmap, pages[1].croppedBitmap)

        b.retake.performClick()
        val retakeIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, retakeIntent.component!!.className)
        assertEquals(1, retakeIntent.getIntExtra("pos", -1))
        assertTrue(retakeIntent.getBooleanExtra("batch", false))
        FromScanBatchModeActivity.originalBitmap = page(Color.BLACK) // what ScanActivity hands back
        FromScanBatchModeActivity.bitmap = page(Color.MAGENTA)
        shadowOf(activity).receiveResult(retakeIntent, Activity.RESULT_OK, null)
        // The retake replaces page 2's original and crop with the two bitmaps handed back.
        assertSame(FromScanBatchModeActivity.originalBitmap, Constant.bitmapList[1].bitmap)
        assertSame(FromScanBatchModeActivity.bitmap, Constant.bitmapList[1].croppedBitmap)

        // Saving makes one Batch group of 2 distinct, non-empty files, the first being the
        // thumbnail, and empties the list.
        b.done.performClick()
        startedAfter(activity, GroupDocumentActivity::class.java)
        val db = DBHelper(activity)
        val group = db.allGroups.single()
        assertEquals(Constant.group_name, group.group_name)
        assertEquals("Batch", group.group_tag)
        val docs = db.getGroupDocs(Constant.group_name)
        assertEquals(2, docs.size)
        assertEquals(group.group_first_img, docs[0].group_doc_img)
        docs.forEach { assertTrue(File(it.group_doc_img!!).length() > 0) }
        assertEquals(2, docs.map { it.group_doc_img }.toSet().size)
        assertTrue(Constant.bitmapList.isEmpty())
    }

    @Test
    fun batchModeStartedFromAGroupsPlusAddsThePagesToThatGroup() {
        val context = RuntimeEnvironment.getApplication()
        val db = DBHelper(context)
        // A group stored directly, with one page and the tag "Book".
        db.createDocTable("CS_old")
        db.addGroup(DBModel("CS_old", "01-01-2024  10:00 AM", "/old.jpg", "Book"))
        db.addGroupDoc("CS_old", "/old.jpg", "Doc_1", "note", "Book")
        Constant.group_name = "CS_old"
        val groupScreen = Robolectric.buildActivity(GroupDocumentActivity::class.java).setup().get()
        // Position 1 is the add-page row after the single page.
        waitFor { groupScreen.binding.rvGroupDoc.findViewHolderForAdapterPosition(1) != null }
        groupScreen.binding.rvGroupDoc.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.newScanLayout).performClick()
        val scan = shadowOf(groupScreen).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        assertTrue(scan.getBooleanExtra("isFromGroup", false))

        // ScanActivity's batch tab hands over the new pages in Constant.bitmapList
        Constant.bitmapList.apply { clear(); add(model(Color.BLUE)) }
        val batch = Robolectric.buildActivity(FromScanBatchModeActivity::class.java).setup().get()
        // Done adds to the group named in Constant.group_name instead of making a new one, and
        // clears current_group.
        batch.binding.done.performClick()
        startedAfter(batch, GroupDocumentActivity::class.java)
        assertEquals("CS_old", Constant.group_name)
        assertEquals("", Constant.current_group)
        assertEquals(listOf("CS_old"), db.allGroups.map { it.group_name })
        val docs = db.getGroupDocs("CS_old")
        assertEquals(2, docs.size)
        // The added page takes the group's tag.
        assertEquals("Book", docs[1].group_tag)
        assertTrue(File(docs[1].group_doc_img!!).length() > 0)
    }
}
