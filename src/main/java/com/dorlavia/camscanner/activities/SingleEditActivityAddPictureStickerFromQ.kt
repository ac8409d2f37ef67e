/*
 * Glide target that turns a loaded picture into a sticker on the editor's sticker view and swaps
 * the edit tools and done button for the opacity panel.
 */
package com.dorlavia.camscanner.activities

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorlavia.camscanner.stickerView.DrawableSticker
import com.dorlavia.camscanner.utils.Utils

class SingleEditActivityAddPictureStickerFromQ(private val activity: SingleEditActivity) :
    CustomTarget<Drawable>() {
    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        activity.binding.stickerView.addSticker(DrawableSticker(drawable), 1)
        activity.binding.lyEditTools.visibility = View.INVISIBLE
        activity.binding.done.visibility = View.INVISIBLE
        Utils.slideUpAnimation(activity, activity.binding.lyOpacity)
        activity.binding.sbOpacity.progress= 255
    }

    /**
     * The drawable goes to the sticker and is not kept here, so nothing is released when the load
     * is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
