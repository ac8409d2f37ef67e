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

/** Draws the watermark text onto a copy of the ImageView's picture, once or tiled over all of it. */
class WatermarkBuilder private constructor(private val context: Context, private val background: Bitmap) {
    private var text: WatermarkText? = null
    private var tile = false

    fun loadWatermarkText(text: WatermarkText) = apply { this.text = text }
    fun setTileMode(tile: Boolean) = apply { this.tile = tile }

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
            if (t.textFont != 0) typeface = ResourcesCompat.getFont(context, t.textFont)
        }
        val canvas = Canvas(out)
        if (!tile) {
            val x = (t.positionX * w).toFloat()
            val y = (t.positionY * h).toFloat()
            canvas.rotate(t.rotation.toFloat(), x, y)
            canvas.drawText(t.text, x, y, paint)
            return out
        }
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
        @JvmStatic fun create(context: Context, imageView: ImageView): WatermarkBuilder {
            val drawable = imageView.drawable
            val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: Bitmap.createBitmap(
                drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
            ).also { val bounds = drawable.copyBounds(); drawable.setBounds(0, 0, it.width, it.height); drawable.draw(Canvas(it)); drawable.bounds = bounds }
            return WatermarkBuilder(context, bitmap)
        }
    }
}

class Watermark internal constructor(val outputImage: Bitmap) {
    fun setToImageView(imageView: ImageView) = imageView.setImageBitmap(outputImage)
}
