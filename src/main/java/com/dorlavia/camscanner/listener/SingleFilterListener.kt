/*
 * Callback taking an item position and a view, shaped like AdapterClickListener.
 */
package com.dorlavia.camscanner.listener

import android.view.View

interface SingleFilterListener {
    fun onAdapterClickListener(position: Int, view: View)
}
