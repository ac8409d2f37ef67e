/*
 * Robolectric tests of the main activity: its pager, bottom navigation, drawer entries, back
 * handling with the rating dialog, and an update check fed from a Firebase database node. start()
 * builds a MainActivity and stores it in current, which idle() and click() then use, so start()
 * must come first. idle() both advances the looper and draws the window, so drawer animations
 * finish. The static Constant.viewFile flag and the AppUpdate node outlive a test, so clear()
 * resets both afterwards. Started intents are popped one by one from the activity's shadow queue,
 * in the order the clicks caused them.
 */
package com.dorlavia.camscanner

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import com.dorlavia.camscanner.activities.AppUpdateA
import com.dorlavia.camscanner.activities.InAppPurchaseActivity
import com.dorlavia.camscanner.activities.LanguageA
import com.dorlavia.camscanner.activities.MainActivity
import com.dorlavia.camscanner.fragments.FilesFragment
import com.dorlavia.camscanner.fragments.HomeFragment
import com.dorlavia.camscanner.fragments.ToolsFragment
import com.dorlavia.camscanner.utils.Constant
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 4: the main screen (pages, bottom navigation, drawer, premium, back, update check). */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * The update test writes AppVersion, IsVersionCheck and IsForceUpdate under this reference
     * before each start; clear() removes them again.
     */
    private val updateNode = FirebaseDatabase.getInstance().getReference("AppUpdate")

    /**
     * The activity the helpers act on; null before start(), in which case idle() only advances the
     * looper and click() throws.
     */
    private var current: MainActivity? = null

    /**
     * Each call builds a fresh activity and replaces current, so later clicks go to the newest
     * screen.
     */
    private fun start(): MainActivity {
        current = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return current!!
    }

    /** A second of frames; drawing runs the drawer's slide (Robolectric does not draw by itself). */
    private fun idle() = repeat(25) {
        // Twenty-five 40 ms steps add up to one simulated second per idle() call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        // A 1×1 bitmap is enough because only the draw pass matters, not the pixels; the safe
        // calls skip drawing while no activity exists.
        current?.window?.decorView?.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Looks the id up in the current activity only and idles afterwards, so navigation, drawer
     * closing and dialogs have settled before the next assertion.
     */
    private fun click(id: Int) = current!!.findViewById<View>(id).performClick().also { idle() }

    /**
     * ShadowDialog keeps returning the last dialog even after it is dismissed, so the isShowing
     * filter makes a dismissed one read as none.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Clicks the views in the given order; a missing id fails through the !!.
     */
    private fun Dialog.tap(vararg ids: Int) = ids.forEach { findViewById<View>(it)!!.performClick() }

    @After
    fun clear() {
        // Resetting the flag keeps the next test's start from opening on Files. Writing null
        // children deletes them, so later starts see no recorded version.
        Constant.viewFile = false
        updateNode.updateChildren(mapOf("AppVersion" to null, "IsVersionCheck" to null, "IsForceUpdate" to null))
    }

    @Test
    fun pagesFollowTheBottomNavigationAndViewFileOpensFiles() {
        val main = start()
        val pager = main.binding.homeView.viewPager
        val nav = main.binding.homeView.bottomNavView
        // The page shown is the one resumed; the others wait at STARTED.
        val shown = { main.supportFragmentManager.fragments.first { it.isResumed }.javaClass }
        assertEquals(HomeFragment::class.java, shown())
        click(R.id.navigation_files)
        assertEquals(FilesFragment::class.java, shown())
        click(R.id.navigation_tools)
        assertEquals(ToolsFragment::class.java, shown())
        // Setting the pager directly checks the reverse link: a page change must select the
        // matching navigation item.
        pager.currentItem = 0
        idle()
        assertEquals(R.id.navigation_home, nav.selectedItemId)
        assertEquals(HomeFragment::class.java, shown())

        // With the flag set before start, the activity should open on page 1 and clear the flag,
        // so it applies to one start only.
        Constant.viewFile = true
        val fromPdf = start()
        assertEquals(1, fromPdf.binding.homeView.viewPager.currentItem)
        assertEquals(R.id.navigation_files, fromPdf.binding.homeView.bottomNavView.selectedItemId)
        assertFalse(Constant.viewFile)
    }

    @Test
    fun drawerItemsAndPremiumOpenTheirScreens() {
        val main = start()
        // Each call pops one intent. Every click below must start exactly one activity, or later
        // assertions read the wrong intent.
        val started = { shadowOf(main).nextStartedActivity }
        click(R.id.drawerIcon)
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        // The language entry must both start LanguageA and close the drawer.
        click(R.id.nav_language)
        assertEquals(LanguageA::class.java.name, started().component!!.className)
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        // Support is a chooser wrapping a SENDTO mailto intent; the wrapped intent sits in
        // EXTRA_INTENT.
        click(R.id.nav_support)
        val mail = started()
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        val mailTo = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mailTo.action)
        assertEquals("mailto", mailTo.data!!.scheme)

        click(R.id.nav_privacy)
        val privacy = started()
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(main.getString(R.string.privacy_policy_url), privacy.dataString)

        // Share also goes through a chooser, and its text must end with the app's package id.
        click(R.id.nav_share)
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${main.packageName}"))

        click(R.id.nav_moreApps)
        assertTrue(started().dataString!!.startsWith("https://"))

        click(R.id.premium)
        assertEquals(InAppPurchaseActivity::class.java.name, started().component!!.className)

        // No dialog shows beforehand, so the one found afterwards comes from the rating entry;
        // tvRateUs identifies its layout.
        assertNull(latestDialog())
        click(R.id.nav_rating)
        assertTrue(latestDialog()!!.findViewById<View>(R.id.tvRateUs) != null)
    }

    @Test
    fun backClosesTheDrawerFirstThenAsksToRateOrExit() {
        val main = start()
        main.binding.drawerLayout.openDrawer(GravityCompat.START)
        idle()
        // With the drawer open, the first back only closes it and shows no dialog.
        main.onBackPressed()
        idle()
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertNull(latestDialog())

        // Three stars or fewer: feedback by e-mail; more: the store page.
        main.onBackPressed()
        var dialog = latestDialog()!!
        // Three stars then the rate button: the dialog closes and an e-mail chooser is started.
        dialog.tap(R.id.thirdStar, R.id.tvRateUs)
        assertFalse(dialog.isShowing)
        val feedback = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, feedback.action)

        main.onBackPressed()
        dialog = latestDialog()!!
        // Four stars lead to a VIEW intent whose link ends with the package id.
        dialog.tap(R.id.fourthStar, R.id.tvRateUs)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=${main.packageName}"))
    }

    @Test
    fun updateCheckOpensTheUpdateScreenOnlyForANewerLiveVersion() {
        // A null version writes nothing, so the node stays as clear() left it; check and force are
        // then ignored.
        fun startWith(version: String?, check: Boolean, force: Boolean): MainActivity {
            if (version != null) {
                updateNode.updateChildren(mapOf("AppVersion" to version, "IsVersionCheck" to check, "IsForceUpdate" to force))
            }
            return start()
        }

        // With no version stored, nothing is started.
        val none = startWith(null, true, false)
        assertNull(shadowOf(none).nextStartedActivity)

        val newer = startWith("9.9.9", true, false)
        val update = shadowOf(newer).nextStartedActivity
        assertEquals(AppUpdateA::class.java.name, update.component!!.className)
        assertEquals("9.9.9", update.getStringExtra("appVersion"))
        // A non-forced update opens AppUpdateA with the version but leaves the main screen
        // running; a forced one also finishes it.
        assertFalse(newer.isFinishing)

        val forced = startWith("9.9.9", true, true)
        assertEquals("9.9.9", shadowOf(forced).nextStartedActivity.getStringExtra("appVersion"))
        assertTrue(forced.isFinishing)

        // A version equal to the build's starts nothing even when forced, and a disabled check
        // starts nothing even for a newer forced version.
        assertNull(shadowOf(startWith(BuildConfig.VERSION_NAME, true, true)).nextStartedActivity)
        assertNull(shadowOf(startWith("9.9.9", false, true)).nextStartedActivity)
    }
}
