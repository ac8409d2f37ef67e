/*
 * Callback for an adapter item click, with its position and view.
 */
package com.dorlavia.camscanner.listener

import android.view.View

interface AdapterClickListener {
    fun onItemClick(position: Int, view: View)
}
