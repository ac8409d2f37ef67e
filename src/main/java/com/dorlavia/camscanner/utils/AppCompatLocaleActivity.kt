/*
 * Switches the app's language at run time. The language code becomes the process's default locale
 * and is written into the given activity's resource configuration; on request a screen is then
 * relaunched so that it loads the new strings.
 */
package com.dorlavia.camscanner.utils

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

open class AppCompatLocaleActivity : AppCompatActivity() {

    // Applies the language to the activity's resources; with restart the target screen starts afresh in a new task
    fun setLocale(langCode: String, activity: Activity, target: Class<*>, restart: Boolean) {
        val locale = Locale(langCode)
        Locale.setDefault(locale)
        val resources = activity.resources
        // The change is made on a copy, and updateConfiguration then applies it to this activity's
        // Resources.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        if (restart) {
            val intent = Intent(activity, target)
            // Clearing the task leaves no screen that was inflated in the old language on the back
            // stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
