/*
 * Robolectric tests of the premium screen, the splash's restoring of purchases, the rewarded-ad
 * path from the group document screen, and the Tools page entries.
 * IapConnector.setPurchasesForTest sets which product ids the store reports or will sell, and
 * reset() empties that list and the static group name after each test. Outcomes are read from the
 * Prefs keys "subscription" and "subscription_package", from toasts, from started intents and from
 * activity results. Before each test the LocalBroadcastManager singleton is dropped, so a "Home"
 * broadcast reaches only receivers registered in that test. Some steps poll with real sleeps
 * because database and PDF work finishes on other threads.
 */
package com.dorlavia.camscanner

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalrodex.iap.IapConnector
import com.dorlavia.camscanner.activities.GroupDocumentActivity
import com.dorlavia.camscanner.activities.InAppPurchaseActivity
import com.dorlavia.camscanner.activities.MainActivity
import com.dorlavia.camscanner.activities.ScanActivity
import com.dorlavia.camscanner.activities.SplashActivity
import com.dorlavia.camscanner.db.DBHelper
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.Constant
import com.dorlavia.camscanner.utils.Preferences
import com.pixplicity.easyprefs.library.Prefs
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Job 12: the premium screen (billing stand-in), the rewarded path from the group screen, the Tools page. */
@RunWith(RobolectricTestRunner::class)
class PremiumToolsTest {

    private val ctx: Context = RuntimeEnvironment.getApplication()

    /**
     * The default 1100 ms is spent after every click, so delayed work triggered by the click has
     * run before assertions.
     */
    private fun idle(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The intent's whereFrom extra chooses the mode: "SplashA" for the splash path,
     * "showRewardedAd" for the group screen's request.
     */
    private fun premium(intent: Intent) = Robolectric.buildActivity(InAppPurchaseActivity::class.java, intent).setup().get()

    // Screens of earlier tests are never destroyed, so their "Home" receivers are dropped with the broadcast manager
    @Before
    fun forgetReceiversOfEarlierTests() =
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)

    @After
    fun reset() {
        // With no ids, the store reports no purchases, so the next test starts unpaid.
        IapConnector.setPurchasesForTest()
        Constant.group_name = ""
    }

    @Test
    fun unpaidPurchaseFailsAndBackFromSplashGoesToMain() {
        // From the splash, the watch-ad button is hidden and the yearly plan is preselected.
        val p = premium(Intent(ctx, InAppPurchaseActivity::class.java).putExtra("whereFrom", "SplashA"))
        idle()
        assertEquals(View.GONE, p.binding.watchAd.visibility)
        assertEquals(View.VISIBLE, p.binding.ivYear.visibility)
        // With no purchases configured, buying fails with a toast; nothing is subscribed, and the
        // screen neither closes nor starts anything.
        click(p, R.id.upgrade_to_premium)
        assertEquals(ctx.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(Preferences().isSubScribed)
        assertFalse(p.isFinishing)
        assertNull(shadowOf(p).nextStartedActivity)

        // Back in splash mode starts MainActivity with CLEAR_TASK among its flags and finishes the
        // premium screen.
        click(p, R.id.backArrow)
        val next = shadowOf(p).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(p.isFinishing)
    }

    @Test
    fun buyingTheChosenPlanSubscribesAndClosesWithRefresh() {
        // Collects the action of each "Home" broadcast; exactly one is expected after a successful
        // purchase.
        val refreshes = ArrayList<String>()
        LocalBroadcastManager.getInstance(ctx).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { refreshes += i.action!! }
        }, IntentFilter("Home"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        click(main, R.id.premium)
        // Opening from the intent main started gives the premium screen the same extras as a user
        // tap would.
        val p = premium(shadowOf(main).nextStartedActivity)
        idle()
        // Only the monthly id can be bought, so the yearly attempt below must fail and the monthly
        // one succeed.
        IapConnector.setPurchasesForTest(ctx.getString(R.string.monthly_id)) // the store will sell the monthly plan
        // the yearly plan is chosen first: its purchase fails
        click(p, R.id.upgrade_to_premium)
        assertFalse(Prefs.getBoolean("subscription", false))
        assertFalse(p.isFinishing)

        // Choosing monthly moves the tick from the year row to the month row.
        click(p, R.id.monthly_layout)
        assertEquals(View.VISIBLE, p.binding.ivMonth.visibility)
        assertEquals(View.INVISIBLE, p.binding.ivYear.visibility)
        click(p, R.id.upgrade_to_premium)
        // A successful purchase stores the flag and the bought id, finishes the screen and sends
        // one "Home" broadcast.
        assertTrue(Prefs.getBoolean("subscription", false))
        assertEquals(ctx.getString(R.string.monthly_id), Prefs.getString("subscription_package", ""))
        assertTrue(p.isFinishing)
        assertEquals(listOf("Home"), refreshes)
    }

    @Test
    fun splashRestoresARecordedPurchaseAndClearsALapsedOne() {
        Prefs.putBoolean("key_is_language_set", true)
        Preferences().setAcceptTermOfUse("1.5.7", true)
        Prefs.putInt("key_premium_show_counter", 1) // an odd start shows the premium screen to the unpaid
        // The 5000 ms idle lets the splash finish its delayed start and purchase check; the
        // function returns the intent it started.
        fun splashGoesTo(): Intent {
            val s = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle(5000)
            return shadowOf(s).nextStartedActivity
        }
        // With a yearly purchase recorded, the splash goes straight to MainActivity, sets the
        // subscription and leaves the odd counter at 1.
        IapConnector.setPurchasesForTest(ctx.getString(R.string.yearly_id))
        assertEquals(MainActivity::class.java.name, splashGoesTo().component!!.className)
        assertTrue(Prefs.getBoolean("subscription", false))
        assertEquals(1, Prefs.getInt("key_premium_show_counter", 0))

        // With no purchases, the flag set in the previous step is cleared, and the premium screen
        // opens in splash mode.
        IapConnector.setPurchasesForTest()
        val next = splashGoesTo()
        assertEquals(InAppPurchaseActivity::class.java.name, next.component!!.className)
        assertEquals("SplashA", next.getStringExtra("whereFrom"))
        assertFalse(Prefs.getBoolean("subscription", false))
    }

    @Test
    fun rewardedAdFromGroupScreenResumesTheSaveOnlyWhenWatched() {
        val group = "CSreward"
        val db = DBHelper(ctx)
        db.createDocTable(group)
        // Three 40×60 JPEG pages are written and registered in the group, more than the two the
        // createPDF path allows without the premium screen.
        db.addGroup(DBModel(group, "01-01-2024  10:00 AM", "", "Single"))
        val dir = ctx.getExternalFilesDir("Files")!!
        for (i in 1..3) {
            val page = File(dir, "p$i.jpg")
            page.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            db.addGroupDoc(group, page.path, "Doc_$i", "Insert text here...", "Single")
        }
        // reset() clears this static name after the test.
        Constant.group_name = group
        val g = Robolectric.buildActivity(GroupDocumentActivity::class.java).setup().get()
        // Polls up to 101 times, 20 ms of sleep plus 20 ms of idle each, for about four seconds;
        // if the adapter never appears, the size assertion fails.
        for (i in 0..100) { if (g.adapter != null) break; Thread.sleep(20); idle(20) }
        assertEquals(3, g.currentGroupList.size)
        // The saved PDF is expected under Files/PDFFiles, named after the group.
        val pdf = File(dir, "PDFFiles/$group.pdf")

        // The first round declines with back, the second watches; both must send the same kind of
        // request.
        for (watch in listOf(false, true)) {
            click(g, R.id.createPDF) // more than two pages: the premium screen, started for its result
            // Popping the request leaves the queue empty, so the second round reads its own.
            val req = shadowOf(g).nextStartedActivityForResult.intent
            assertEquals("showRewardedAd", req.getStringExtra("whereFrom"))
            val p = premium(req)
            assertEquals(View.VISIBLE, p.binding.watchAd.visibility)
            click(p, if (watch) R.id.watchAd else R.id.backArrow)
            assertTrue(p.isFinishing)
            // Both paths return RESULT_OK with isShow set; only isAdView tells whether the ad was
            // watched.
            assertEquals(Activity.RESULT_OK, shadowOf(p).resultCode)
            val data = shadowOf(p).resultIntent
            assertTrue(data.getBooleanExtra("isShow", false))
            assertEquals(watch, data.getBooleanExtra("isAdView", false))
            val dialogs = ShadowDialog.getShownDialogs().size
            // Feeding the result back to the group screen should show the saving spinner only in
            // the watched round, so the shown-dialog count grows only then.
            shadowOf(g).receiveResult(req, Activity.RESULT_OK, data)
            assertEquals(watch, ShadowDialog.getShownDialogs().size > dialogs) // the saving spinner
        }
        // Waits up to about ten seconds for the save resumed in the watched round to write a
        // non-empty file.
        for (i in 0..250) { if (pdf.length() > 0) break; Thread.sleep(20); idle(20) }
        assertTrue(pdf.length() > 0)
        // Watching the ad lets the save through without subscribing.
        assertFalse(Preferences().isSubScribed)
    }

    @Test
    fun everyToolsEntryOpensTheScannerThroughTheInterstitial() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main, R.id.navigation_tools)
        // Drains intents started while opening Main and the Tools page, so each later read belongs
        // to one entry's click.
        while (shadowOf(main).nextStartedActivity != null) Unit
        val entries = listOf(R.id.docScan, R.id.bookScan, R.id.idCardScan, R.id.businessCardScan,
            R.id.passportScan, R.id.licenseScan, R.id.pictureScan, R.id.addSignature)
        val scans = entries.map { id ->
            click(main, id)
            shadowOf(main).nextStartedActivity.also {
                assertEquals(ScanActivity::class.java.name, it.component!!.className)
                assertTrue(it.getBooleanExtra("isFromTools", false))
            }
        }
        // The pos extras must run 1 to 8 in the order of the entries list.
        assertEquals((1..8).toList(), scans.map { it.getIntExtra("pos", -1) })
        // the scanner opens on the entry's tab, and on its first tab for the entries it has no tab for
        val tabs = ctx.resources.getStringArray(R.array.scanTabList).size
        // scans[2] carries pos 3 and scans[7] pos 8. If the tab array had 5 entries, the first
        // would open tab 3 and the second tab 0.
        for (scan in listOf(scans[2], scans[7])) {
            val s = Robolectric.buildActivity(ScanActivity::class.java, scan).setup().get()
            idle(500)
            val pos = scan.getIntExtra("pos", 0)
            assertEquals(if (pos < tabs) pos else 0, s.binding.scanTabLayout.selectedTabPosition)
        }

        // offline the entries refuse with a message
        while (shadowOf(main).nextStartedActivity != null) Unit // the scanner's permission requests
        // A null active network makes ConnectivityManager report the device as offline.
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Offline, the entry starts nothing and shows the internet_connectivity toast.
        click(main, R.id.bookScan)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(ctx.getString(R.string.internet_connectivity), ShadowToast.getTextOfLatestToast())
    }
}
