/*
 * Walks the app's start flow under Robolectric. After its countdown, the launcher goes to language
 * choice, the terms of use, the premium screen or the main screen, depending on stored preferences
 * and on the purchases the store reports. Each start is a fresh SplashActivity run for 5 s of
 * looper time, and the intent it started is checked and returned so the next screen can be built
 * from it. State carries over between starts in the preferences and in IapConnector's purchase
 * set, which is emptied after each test.
 */
package com.dorlavia.camscanner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrodex.iap.IapConnector
import com.dorlavia.camscanner.activities.InAppPurchaseActivity
import com.dorlavia.camscanner.activities.LanguageA
import com.dorlavia.camscanner.activities.MainActivity
import com.dorlavia.camscanner.activities.SplashActivity
import com.dorlavia.camscanner.activities.TermOfUseActivity
import com.dorlavia.camscanner.utils.Preferences
import com.pixplicity.easyprefs.library.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1: the start flow, first start and later starts. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    /**
     * The purchase set is static, so without this a purchase set by one test would remain for the
     * next.
     */
    @After
    fun emptyStore() = IapConnector.setPurchasesForTest()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Takes the next started intent off the list, so successive calls move on; it fails unless the
     * intent targets cls.
     */
    private fun next(a: Activity, cls: Class<*>): Intent {
        val i = shadowOf(a).nextStartedActivity
        assertEquals(cls.name, i.component!!.className)
        return i
    }

    /** Runs the launcher to the end of its countdown and returns where it went. */
    private fun startApp(cls: Class<*>): Intent {
        // 5000 ms of looper time covers the launcher's countdown and the store answers posted to
        // the main looper.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(5000)
        return next(splash, cls)
    }

    @Test
    fun firstStartChoosesLanguageAcceptsTermsAndReachesMain() {
        // With nothing stored, the first start goes to language choice.
        val lang = Robolectric.buildActivity(LanguageA::class.java, startApp(LanguageA::class.java)).setup().get()
        idle(300)
        val rv = lang.findViewById<RecyclerView>(R.id.recyclerView)
        val names = lang.resources.getStringArray(R.array.app_language)
        assertEquals(names.size, rv.adapter!!.itemCount)
        // Row 1, the second language, is chosen; its code is read from the parallel code array
        // further on.
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(names[1], row.findViewById<TextView>(R.id.tvTitle).text.toString())
        row.findViewById<View>(R.id.tabSelection).performClick()
        lang.findViewById<View>(R.id.ivDone).performClick()

        val code = lang.resources.getStringArray(R.array.app_language_code)[1]
        // Done stores the chosen code and marks the language as set.
        assertEquals(code, Prefs.getString("app_language_code", ""))
        assertTrue(Prefs.getBoolean("key_is_language_set", false))
        assertTrue(lang.isFinishing)
        val terms = Robolectric.buildActivity(TermOfUseActivity::class.java, next(lang, TermOfUseActivity::class.java)).setup().get()
        // The terms page is loaded from the asset folder named by the chosen language code.
        assertEquals("file:///android_asset/$code/term.html", shadowOf(terms.binding.webView).lastLoadedUrl)

        terms.binding.checkbox.isChecked = true
        terms.binding.accept.performClick()
        // Accepting records acceptance under the same key the later starts check.
        assertTrue(Preferences().getAcceptTermOfUse("1.5.7"))
        val main = next(terms, MainActivity::class.java)
        // CLEAR_TASK clears the task, so back from the main screen does not return to the terms.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun laterStartsShowPremiumEveryOtherTimeWhileUnsubscribed() {
        Prefs.putBoolean("key_is_language_set", true)
        startApp(TermOfUseActivity::class.java) // language chosen, terms not yet accepted
        Preferences().setAcceptTermOfUse("1.5.7", true)

        // Three starts past the terms screen leave the counter at 3; while unsubscribed, the
        // second of them shows the premium screen.
        startApp(MainActivity::class.java)
        val premium = startApp(InAppPurchaseActivity::class.java)
        // whereFrom marks the premium screen as opened by the launcher; its back arrow then leads
        // to the main screen.
        assertEquals("SplashA", premium.getStringExtra("whereFrom"))
        startApp(MainActivity::class.java)
        assertEquals(3, Prefs.getInt("key_premium_show_counter", 0))

        // the premium screen shown at start leads on to the main screen
        val screen = Robolectric.buildActivity(InAppPurchaseActivity::class.java, premium).setup().get()
        screen.binding.backArrow.performClick()
        next(screen, MainActivity::class.java)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun storeSubscriptionIsCheckedAtEveryStart() {
        Prefs.putBoolean("key_is_language_set", true)
        Preferences().setAcceptTermOfUse("1.5.7", true)
        // With the counter at 1, an unsubscribed start is expected to show the premium screen, as
        // the last start checks.
        Prefs.putInt("key_premium_show_counter", 1)

        val yearly = RuntimeEnvironment.getApplication().getString(R.string.yearly_id)
        // The store now owns the yearly subscription, which the start restores and records as
        // subscribed.
        IapConnector.setPurchasesForTest(yearly)
        startApp(MainActivity::class.java)
        assertTrue(Preferences().isSubScribed())
        // A subscribed start leaves the counter untouched.
        assertEquals(1, Prefs.getInt("key_premium_show_counter", 0))

        IapConnector.setPurchasesForTest() // subscription ended
        startApp(InAppPurchaseActivity::class.java)
        // With nothing owned, the start clears the subscribed flag.
        assertFalse(Preferences().isSubScribed())
    }
}
