package com.dorlavia.camscanner.utils

import android.content.Context
import android.graphics.Bitmap
import com.dorlavia.camscanner.loading.KProgressHUD
import com.dorlavia.camscanner.models.BatchImageModel

class Constant {
    companion object {
        const val AD_NEXT_REQUEST_DELAY: Long = 10000

        // Pages of the scan in progress
        var bitmapList: ArrayList<BatchImageModel> = ArrayList()

        // ID card side being edited: 0 front, 1 back
        var cardSide: Int = 0
        var current_group: String = ""
        var current_tag: String = "All Docs"
        var editedBitmap: Bitmap? = null
        var group_name: String = ""
        var inputType: String = ""
        var viewFile: Boolean = false

        // Set when the crop/edit screens were opened from the ID card preview.
        // Written as fromCard and isFromCard, read as isFromCard and isFromCard()
        var isFromCard: Boolean = false
        var fromCard: Boolean
            get() = isFromCard
            @JvmName("assignFromCard") set(value) {
                isFromCard = value
            }

        @JvmName("isFromCardCall")
        fun isFromCard(): Boolean = isFromCard

        // Set when a single page is being scanned; also written as fromSingle
        var isFromSingle: Boolean = false
        var fromSingle: Boolean
            get() = isFromSingle
            @JvmName("assignFromSingle") set(value) {
                isFromSingle = value
            }

        fun loadingDilog(context: Context): KProgressHUD = KProgressHUD(context)
    }
}
