/*
 * Clips everything the image view draws to a rectangle with 10 dp corners, for example 20 px at
 * density 2. The path is rebuilt whenever the size changes. onDraw clips before calling the
 * parent, so both the image and the label drawn by LabeledImageView stay inside the rounded
 * corners.
 */
package com.dorlavia.camscanner.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

// ImageView that shows its image clipped to a rounded rectangle
class RoundShapeImageView(context: Context, attrs: AttributeSet?) : LabeledImageView(context, attrs) {
    private val radius = 10 * resources.displayMetrics.density
    private val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        clipPath.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), radius, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
