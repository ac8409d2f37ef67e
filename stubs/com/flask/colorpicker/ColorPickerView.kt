// Stand-in for com.github.QuadFlask:colorpicker (not served by Maven Central): only the members the app calls.
package com.flask.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

fun interface OnColorSelectedListener {
    fun onColorSelected(selectedColor: Int)
}

/** A grid of colour swatches: [density] hues across, lighter to darker down, then a grey row; a tap selects one. */
class ColorPickerView(context: Context, private val density: Int, var selectedColor: Int) : View(context) {
    /**
     * Only FLOWER exists here; the library's enum also has CIRCLE.
     */
    enum class WHEEL_TYPE { FLOWER }

    var listener: OnColorSelectedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shades = arrayOf(floatArrayOf(.35f, 1f), floatArrayOf(.7f, 1f), floatArrayOf(1f, 1f), floatArrayOf(1f, .7f), floatArrayOf(1f, .4f))
    private val cell get() = width.toFloat() / density

    private fun colorAt(col: Int, row: Int) =
        if (row == shades.size) Color.HSVToColor(floatArrayOf(0f, 0f, col / (density - 1f)))
        else Color.HSVToColor(floatArrayOf(col * 360f / density, shades[row][0], shades[row][1]))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(w, w * (shades.size + 1) / density)
    }

    /**
     * The library draws its swatches around a wheel. This stub draws them in a rectangular grid,
     * one circle per cell, and rings the one equal to selectedColor.
     */
    override fun onDraw(canvas: Canvas) {
        for (col in 0 until density) for (row in 0..shades.size) {
            val x = (col + .5f) * cell
            val y = (row + .5f) * cell
            paint.style = Paint.Style.FILL
            paint.color = colorAt(col, row)
            canvas.drawCircle(x, y, cell * .38f, paint)
            if (paint.color == selectedColor) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = cell * .08f
                paint.color = Color.DKGRAY
                canvas.drawCircle(x, y, cell * .46f, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            selectedColor = colorAt((event.x / cell).toInt().coerceIn(0, density - 1), (event.y / cell).toInt().coerceIn(0, shades.size))
            listener?.onColorSelected(selectedColor)
            invalidate()
        }
        return true
    }
}
