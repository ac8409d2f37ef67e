// Stand-in for com.kyanogen.signatureview:signature-view (not served by Maven Central): only the members the app calls.
package com.kyanogen.signatureview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** Draws the finger's path onto a transparent bitmap. */
class SignatureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND; strokeJoin = Paint.Join.ROUND
        strokeWidth = 10f; color = Color.BLACK
    }
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private var empty = true
    private var lastX = 0f
    private var lastY = 0f

    fun setPenSize(size: Int) {
        paint.strokeWidth = size.toFloat()
    }

    fun setPenColor(color: Int) {
        paint.color = color
    }

    fun isBitmapEmpty() = empty

    fun getSignatureBitmap(): Bitmap = bitmap!!.copy(Bitmap.Config.ARGB_8888, false)

    fun clearCanvas() {
        bitmap?.eraseColor(Color.TRANSPARENT)
        empty = true
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w == 0 || h == 0) return
        val old = bitmap
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { canvas = Canvas(it) }
        old?.let { canvas!!.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val c = canvas ?: return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
            lastX = event.x; lastY = event.y
        }
        c.drawLine(lastX, lastY, event.x, event.y, paint)
        lastX = event.x; lastY = event.y
        empty = false
        invalidate()
        return true
    }
}
