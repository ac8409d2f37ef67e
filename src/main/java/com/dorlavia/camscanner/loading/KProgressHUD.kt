/*
 * Builds one Dialog at construction: no title, a transparent window, a lone ProgressBar as
 * content, and setCancelable false so back cannot close it. show and dismiss forward to that
 * dialog.
 */
package com.dorlavia.camscanner.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

// Blocking progress spinner shown while the app saves or loads
class KProgressHUD(context: Context) {

    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
