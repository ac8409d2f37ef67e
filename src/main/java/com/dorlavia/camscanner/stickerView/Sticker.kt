package com.dorlavia.camscanner.stickerView

import android.graphics.Canvas
import android.graphics.Matrix

// A movable item of a StickerView: its content is drawn in its own 0..width x 0..height space, placed by [matrix]
abstract class Sticker {
    val matrix = Matrix()
    abstract val width: Int
    abstract val height: Int

    abstract fun setAlpha(alpha: Int)
    protected abstract fun drawContent(canvas: Canvas)

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawContent(canvas)
        canvas.restore()
    }

    // Corners in view coordinates: top-left, top-right, bottom-left, bottom-right (x, y pairs)
    fun corners(): FloatArray {
        val points = floatArrayOf(0f, 0f, width.toFloat(), 0f, 0f, height.toFloat(), width.toFloat(), height.toFloat())
        matrix.mapPoints(points)
        return points
    }

    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }
}
