package com.dorlavia.camscanner.utils

import android.content.Context
import android.graphics.Bitmap
import com.dorlavia.camscanner.loading.KProgressHUD
import com.dorlavia.camscanner.models.BatchImageModel

class Constant {
    companion object {
        /**
         * In milliseconds, so 10000 is ten seconds; passed as the delay of the next interstitial
         * request.
         */
        const val AD_NEXT_REQUEST_DELAY: Long = 10000

        // Pages of the scan in progress
        var bitmapList: ArrayList<BatchImageModel> = ArrayList()

        // ID card side being edited: 0 front, 1 back
        var cardSide: Int = 0
        var current_group: String = ""
        /**
         * The home tab listener overwrites this with the selected tab's title.
         */
        var current_tag: String = "All Docs"
        var editedBitmap: Bitmap? = null
        var group_name: String = ""
        var inputType: String = ""
        var viewFile: Boolean = false

        // Set when the crop/edit screens were opened from the ID card preview.
        var isFromCard: Boolean = false

        // Set when a single page is being scanned
        var isFromSingle: Boolean = false

        /**
         * Builds a new HUD on every call; nothing is shown or kept here.
         */
        fun loadingDilog(context: Context): KProgressHUD = KProgressHUD(context)
    }
}
