/*
 * Robolectric tests that drive the language picker and the terms-of-use screen through their
 * views, then check the preferences and the next activity those screens leave behind. Each test
 * first writes preference keys with Prefs so the screens start in a known state. settled()
 * describes a returning user, and single keys are then overridden to reach first-run paths.
 * Screens are built with buildActivity(...).setup(), and the main looper is idled for a fixed time
 * so posted work such as search filtering has run before any assertion. Started intents are read
 * from the shadow's queue and, in the first test, used to build the next screen.
 */
package com.dorlavia.camscanner

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.activities.LanguageA
import com.dorlavia.camscanner.activities.MainActivity
import com.dorlavia.camscanner.activities.TermOfUseActivity
import com.dorlavia.camscanner.utils.Preferences
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** Jobs 2 and 3: the language screen (search, choose, apply, back) and the terms of use. */
@RunWith(RobolectricTestRunner::class)
class LanguageTermsTest {

    /**
     * Advances the main looper's clock by ms milliseconds, running every task that falls due in
     * that window; filtering and list layout are posted work, so assertions only hold after this.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun settled() {
        // Puts the app in a returning user's state: English stored, the language flag set and the
        // terms accepted under the key "1.5.7". Tests that need a first run reset these keys
        // afterwards.
        Prefs.putString("app_language_code", "en")
        Prefs.putBoolean("key_is_language_set", true)
        Preferences().setAcceptTermOfUse("1.5.7", true)
    }

    /**
     * Extras on the given intent, such as whereFrom, decide which mode the screen opens in; the
     * 300 ms idle lets the list fill before callers inspect it.
     */
    private fun language(intent: Intent): LanguageA {
        val a = Robolectric.buildActivity(LanguageA::class.java, intent).setup().get()
        idle(300)
        return a
    }

    @Test
    fun drawerLanguageSearchChooseAndApplyBackToMain() {
        settled()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Captures the drawer label in the starting language, so the end of the test can show that
        // it changed after applying another language.
        val english = main.binding.navLanguage.text.toString()
        main.binding.navLanguage.performClick()
        // Opened from the drawer, the intent carries no whereFrom extra, and this mode is expected
        // to show the back arrow and hide the cross.
        val lang = language(shadowOf(main).nextStartedActivity)
        assertEquals(View.VISIBLE, lang.binding.ivBack.visibility)
        assertEquals(View.GONE, lang.binding.ivCross.visibility)
        val rv = lang.findViewById<RecyclerView>(R.id.recyclerView)
        val search = lang.findViewById<EditText>(R.id.etSearch)
        val names = lang.resources.getStringArray(R.array.app_language)

        // A query matching no name should empty the adapter and swap the list for the relativeHide
        // placeholder.
        search.setText("xyz")
        idle(600)
        assertEquals(0, rv.adapter!!.itemCount)
        assertEquals(View.VISIBLE, lang.binding.relativeHide.visibility)
        assertEquals(View.GONE, rv.visibility)

        // Clearing the query must bring back one row per entry of app_language.
        lang.binding.ivCloseSearch.performClick()
        idle(600)
        assertEquals("", search.text.toString())
        assertEquals(names.size, rv.adapter!!.itemCount)
        assertEquals(View.GONE, lang.binding.relativeHide.visibility)

        val last = names.last()
        // Three inner characters of the last name, upper-cased, check that matching ignores case
        // and finds text inside a name. For a name "Abcdef" the query is "BCD". Exactly one row is
        // expected, so the substring must occur in no other name.
        search.setText(last.substring(1, 4).uppercase())
        idle(600)
        assertEquals(1, rv.adapter!!.itemCount)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(last, row.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The last name is chosen, so the stored code must be the last entry of app_language_code;
        // the two arrays are read as parallel by index.
        row.findViewById<View>(R.id.tabSelection).performClick()
        lang.binding.ivDone.performClick()

        val code = lang.resources.getStringArray(R.array.app_language_code).last()
        assertEquals(code, Prefs.getString("app_language_code", ""))
        // Applying starts MainActivity and finishes the language screen instead of returning to
        // the earlier main screen.
        val next = shadowOf(lang).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(lang.isFinishing)
        // the main screen it opens speaks the chosen language
        val chosen = lang.createConfigurationContext(Configuration().apply { setLocale(Locale(code)) })
        // Building from the started intent runs the new main screen with whatever that intent
        // carries.
        val main2 = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(chosen.getString(R.string.language), main2.binding.navLanguage.text.toString())
        assertNotEquals(english, main2.binding.navLanguage.text.toString())
    }

    @Test
    fun backLeavesDrawerScreenButKeepsEnglishOnFirstRun() {
        settled()
        // "fr" is stored first, so the test can show that back leaves the stored language
        // untouched.
        Prefs.putString("app_language_code", "fr")
        val fromDrawer = language(Intent(RuntimeEnvironment.getApplication(), LanguageA::class.java))
        fromDrawer.binding.ivBack.performClick()
        assertTrue(fromDrawer.isFinishing)
        assertNull(shadowOf(fromDrawer).nextStartedActivity)
        assertEquals("fr", Prefs.getString("app_language_code", ""))

        // Clearing the flag and the terms acceptance recreates a first run; whereFrom "Splash"
        // then puts the screen in the mode that shows the cross.
        Prefs.putBoolean("key_is_language_set", false)
        Preferences().setAcceptTermOfUse("1.5.7", false)
        val first = language(Intent(RuntimeEnvironment.getApplication(), LanguageA::class.java).putExtra("whereFrom", "Splash"))
        assertEquals(View.VISIBLE, first.binding.ivCross.visibility)
        // On first run the cross is expected to store English, set the language flag and continue
        // to the terms screen.
        first.binding.ivCross.performClick()
        assertEquals("en", Prefs.getString("app_language_code", ""))
        assertTrue(Prefs.getBoolean("key_is_language_set", false))
        assertEquals(TermOfUseActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
    }

    @Test
    fun termsShowTheChosenLanguagesPageAndNeedTheTick() {
        val app = RuntimeEnvironment.getApplication()
        // every offered language has its own page
        val pages = app.resources.getStringArray(R.array.app_language_code)
            .map { app.assets.open("$it/term.html").reader().readText().replace(Regex("lang=\"\\w+\""), "") }
        assertEquals(pages.size, pages.distinct().size)
        // Only the language key is set here; the terms screen is expected to load the asset page
        // in that code's folder.
        Prefs.putString("app_language_code", "de")
        val terms = Robolectric.buildActivity(TermOfUseActivity::class.java).setup().get()
        assertEquals("file:///android_asset/de/term.html", shadowOf(terms.binding.webView).lastLoadedUrl)

        // Accepting without the tick must show the validate_term toast, leave the terms unaccepted
        // and start nothing.
        terms.binding.accept.performClick()
        assertEquals(app.getString(R.string.validate_term), ShadowToast.getTextOfLatestToast())
        assertFalse(Preferences().getAcceptTermOfUse("1.5.7"))
        assertNull(shadowOf(terms).nextStartedActivity)
    }
}
