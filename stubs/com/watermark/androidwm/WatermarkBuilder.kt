// Stand-in for com.huangyz0918:androidwm (not served by Maven Central): only the members the app calls.
package com.watermark.androidwm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.watermark.androidwm.bean.WatermarkText
import kotlin.math.hypot

/** Draws the watermark text onto a copy of the ImageView's picture, tiled over all of it (the app always tiles). */
class WatermarkBuilder private constructor(private val context: Context, private val background: Bitmap) {
    private var text: WatermarkText? = null

    fun loadWatermarkText(text: WatermarkText) = apply { this.text = text }
    /**
     * Ignored: this stub always tiles, while androidwm draws a single watermark unless tile mode
     * is on.
     */
    fun setTileMode(tile: Boolean) = this

    val watermark: Watermark get() = Watermark(draw())

    private fun draw(): Bitmap {
        val out = background.copy(Bitmap.Config.ARGB_8888, true)
        val t = text ?: return out
        val w = out.width.toFloat()
        val h = out.height.toFloat()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = t.textColor
            alpha = t.textAlpha
            textSize = (t.textSize * w / 360).toFloat()
            typeface = ResourcesCompat.getFont(context, t.textFont)
        }
        val canvas = Canvas(out)
        canvas.rotate(t.rotation.toFloat(), w / 2, h / 2)
        val d = hypot(w, h) // the rotated rows must still cover every corner
        val stepX = paint.measureText(t.text) * 1.5f + 1
        val stepY = paint.textSize * 3 + 1
        var y = (h - d) / 2
        while (y < (h + d) / 2) {
            var x = (w - d) / 2
            while (x < (w + d) / 2) {
                canvas.drawText(t.text, x, y, paint)
                x += stepX
            }
            y += stepY
        }
        return out
    }

    companion object {
        /** The app only ever puts bitmaps into the ImageView. */
        @JvmStatic fun create(context: Context, imageView: ImageView) = WatermarkBuilder(context, (imageView.drawable as BitmapDrawable).bitmap)
    }
}

class Watermark internal constructor(val outputImage: Bitmap) {
    fun setToImageView(imageView: ImageView) = imageView.setImageBitmap(outputImage)
}
