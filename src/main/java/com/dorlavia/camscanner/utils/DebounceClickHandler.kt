package com.dorlavia.camscanner.utils

import android.os.SystemClock
import android.view.View

// Ignores repeated clicks within one second of the last handled click
class DebounceClickHandler(private val onClick: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < 1000) {
            return
        }
        lastClickTime = now
        onClick.invoke(view)
    }
}
