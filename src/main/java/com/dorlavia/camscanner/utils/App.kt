package com.dorlavia.camscanner.utils

import android.app.Application
import android.content.ContextWrapper
import com.dorlavia.camscanner.adsmodule.InterstitialManager
import com.pixplicity.easyprefs.library.Prefs

class App : Application() {

    companion object {
        // Read as the property App.instance and through App.getInstance()
        @get:JvmName("instanceProperty")
        lateinit var instance: App

        fun getInstance(): App = instance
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
