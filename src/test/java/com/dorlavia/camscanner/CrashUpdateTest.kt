/*
 * Robolectric tests for the crash path and the update screen. The crash test lets the preview
 * activity install its uncaught-exception handler and feeds that handler an exception by hand. It
 * follows the intent to ForceClosedActivity and checks that the share button adds the trace under
 * Errors/bugs in the Firebase Realtime Database. The update test checks the version text, the
 * store intent, the offline toast and the exit dialog on back.
 */
package com.dorlavia.camscanner

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Process
import android.view.View
import com.dorlavia.camscanner.activities.AppUpdateA
import com.dorlavia.camscanner.activities.ForceClosedActivity
import com.dorlavia.camscanner.activities.IDCardPreviewActivity
import com.dorlavia.camscanner.models.BatchImageModel
import com.dorlavia.camscanner.utils.ExceptionHandler
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job 13: the crash screen (ExceptionHandler -> ForceClosedActivity -> Errors/bugs) and the update screen. */
@RunWith(RobolectricTestRunner::class)
class CrashUpdateTest {

    /**
     * Moves the main looper's clock two seconds so that queued main-thread work runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun bugs(): Map<*, *>? {
        var value: Any? = null
        // Reads the node once. idle() gives the listener time to run, and the result stays null
        // while the node does not exist.
        FirebaseDatabase.getInstance().getReference("Errors/bugs").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot.value
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return value as Map<*, *>?
    }

    @Test
    fun crashInThePreviewScreenShowsTheCrashScreenWhichReportsTheTrace() {
        // The activity replaces the default handler, so the old one is kept here and put back in
        // finally for later tests.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        val page = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // The list is static, so it is filled before the activity is built and cleared in finally.
        IDCardPreviewActivity.idCardImgList.addAll(listOf(BatchImageModel(page, page, 0f), BatchImageModel(page, page, 0f)))
        try {
            val preview = Robolectric.buildActivity(IDCardPreviewActivity::class.java).setup().get()
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            assertTrue(handler is ExceptionHandler)
            // Called directly instead of throwing, so the test thread survives and the effects can
            // be checked.
            handler!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom in preview"))

            val crash = shadowOf(preview).nextStartedActivity
            assertEquals(ForceClosedActivity::class.java.name, crash.component!!.className)
            val trace = crash.getStringExtra("error")!!
            assertTrue(trace.startsWith("java.lang.IllegalStateException: boom in preview"))
            // The trace is taken where the exception was created, so it names this test method.
            assertTrue(trace.contains("at com.dorlavia.camscanner.CrashUpdateTest.crashInThePreviewScreen"))
            assertTrue(preview.isFinishing)
            // ShadowProcess only records the kill, so the test keeps running.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()))

            // Counted before the share click, since earlier reports may already exist under
            // Errors/bugs.
            val before = bugs()?.size ?: 0
            val screen = Robolectric.buildActivity(ForceClosedActivity::class.java, crash).setup().get()
            screen.findViewById<View>(R.id.share).performClick()
            val reports = bugs()!!
            assertEquals(before + 1, reports.size)
            assertTrue(reports.values.contains(trace))

            screen.findViewById<View>(R.id.error).performClick()
            assertTrue(screen.isFinishing)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
            // Setting bugs to null deletes that whole child, not only this test's report.
            FirebaseDatabase.getInstance().getReference("Errors").updateChildren(mapOf("bugs" to null))
            IDCardPreviewActivity.idCardImgList.clear()
        }
    }

    @Test
    fun updateScreenShowsTheVersionOpensTheStoreOnlyOnlineAndAsksOnBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppUpdateA::class.java).putExtra("appVersion", "9.9.9")
        val update = Robolectric.buildActivity(AppUpdateA::class.java, intent).setup().get()
        assertTrue(update.binding.tvDescription.text.contains("(v. 9.9.9)"))

        update.binding.tvUpdateApp.performClick()
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${update.packageName}", store.dataString)

        val connectivity = update.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the screen treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        update.binding.tvUpdateApp.performClick()
        // nextStartedActivity removes each intent it returns, so null here means the second click
        // started nothing.
        assertNull(shadowOf(update).nextStartedActivity)
        assertEquals(update.getString(R.string.internet_connectivity), ShadowToast.getTextOfLatestToast())

        update.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvExit) != null)
    }
}
