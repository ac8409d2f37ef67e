package com.dorlavia.camscanner.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView

// Image button whose placeholder image is a plain shape: draws its content description over the image, so the button says what it does
open class LabeledImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLabel(canvas)
    }
}

// The same for the premium button, a Lottie view whose animation is not here
class LabeledLottieView(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLabel(canvas)
    }
}

/**
 * Shared by all labelled views; textSize is set again on every draw, so one view's shrink never
 * carries into another.
 */
private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textAlign = Paint.Align.CENTER }

// The word in 12sp, smaller where it would not fit the width
private fun ImageView.drawLabel(canvas: Canvas) {
    val word = contentDescription?.toString() ?: return
    labelPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    // Leaves 2dp free on each side.
    val room = width - 4 * resources.displayMetrics.density
    val wordWidth = labelPaint.measureText(word)
    // Scales by room/width: a 120px word in 90px of room turns 12sp into 9sp.
    if (wordWidth > room) labelPaint.textSize *= room / wordWidth
    // ascent is negative, so this baseline centres the text box vertically.
    canvas.drawText(word, width / 2f, (height - labelPaint.ascent() - labelPaint.descent()) / 2, labelPaint)
}
