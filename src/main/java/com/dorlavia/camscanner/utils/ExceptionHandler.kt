/*
 * Turns an uncaught exception into a report screen. The full stack trace, causes included, is
 * printed into a string and passed as the "error" extra to ForceClosedActivity in a new, cleared
 * task. Then the crashed activity is finished and the process killed.
 */
package com.dorlavia.camscanner.utils

import android.app.Activity
import android.content.Intent
import android.os.Process
import com.dorlavia.camscanner.activities.ForceClosedActivity
import java.io.PrintWriter
import java.io.StringWriter

// Shows the crash screen with the stack trace, then ends the crashed activity and process
class ExceptionHandler(private val activity: Activity) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        val stackTrace = StringWriter()
        exception.printStackTrace(PrintWriter(stackTrace))
        val intent = Intent(activity, ForceClosedActivity::class.java)
        intent.putExtra("error", stackTrace.toString())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
        // No earlier uncaught-exception handler is called; the process ends here.
        Process.killProcess(Process.myPid())
    }
}
