/*
 * Starts the splash activity on a fresh Robolectric install and lets five seconds of main-looper
 * time pass. It then checks that the next activity launched is LanguageA with whereFrom set to
 * Splash.
 */
package com.dorlavia.camscanner

import android.os.Looper
import com.dorlavia.camscanner.activities.LanguageA
import com.dorlavia.camscanner.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start: the launcher activity from a clean install, and where it goes. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstStartGoesFromSplashToLanguageChoice() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the fake clock so any delayed work queued by the splash screen runs; nothing
        // waits in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val next = shadowOf(splash).nextStartedActivity
        println("Started ${splash.javaClass.simpleName} -> ${next.component!!.shortClassName}")
        assertEquals(LanguageA::class.java.name, next.component!!.className)
        assertEquals("Splash", next.getStringExtra("whereFrom"))
    }
}
