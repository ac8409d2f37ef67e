/*
 * Debounces typing. Each edit removes the runnable queued by the previous edit and queues a new
 * one on the main thread. For example, typing "a", "ab" and "abc" within delayMs gives one call,
 * with "abc".
 */
package com.dorlavia.camscanner.utils

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

// Reports the text once it has not changed for delayMs
class DelayedTextWatcher(private val delayMs: Long, private val onChanged: (String) -> Unit) : TextWatcher {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        pending?.let { handler.removeCallbacks(it) }
        // The text is copied now because the Editable keeps changing. A null Editable is reported
        // as an empty string.
        val text = s?.toString() ?: ""
        val runnable = Runnable { onChanged(text) }
        pending = runnable
        handler.postDelayed(runnable, delayMs)
    }
}
