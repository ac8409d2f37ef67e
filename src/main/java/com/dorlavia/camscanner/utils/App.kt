/*
 * Sets up process-wide state when the application starts: a static handle to itself, the EasyPrefs
 * store backed by the default shared preferences, and a shared InterstitialManager built from this
 * context.
 */
package com.dorlavia.camscanner.utils

import android.app.Application
import android.content.ContextWrapper
import com.dorlavia.camscanner.adsmodule.InterstitialManager
import com.pixplicity.easyprefs.library.Prefs

class App : Application() {

    companion object {
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Prefs.Builder()
            .setContext(this)
            .setMode(ContextWrapper.MODE_PRIVATE)
            .setPrefsName(packageName)
            .setUseDefaultSharedPreference(true)
            .build()
        InterstitialManager.preLoadAllScreenInterstital = InterstitialManager(this)
    }
}
