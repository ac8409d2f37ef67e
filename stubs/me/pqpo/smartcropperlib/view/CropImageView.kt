// Stand-in for me.pqpo:SmartCropper (not served by Maven Central): only the members the app calls.
package me.pqpo.smartcropperlib.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.hypot
import kotlin.math.max

/** Shows a bitmap with four draggable corner points; crop() straightens the quadrilateral they enclose. */
class CropImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var bitmap: Bitmap? = null
    private val points = Array(4) { PointF() } // in image pixels: top-left, top-right, bottom-right, bottom-left
    private var dragLimit = false
    private var showGuideLine = false
    private var showMidPoints = false
    private var dragged = -1
    private val radius = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#25c4a4"); strokeWidth = radius / 4 }

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setImageToCrop(bmp: Bitmap?) {
        bitmap = bmp
        setImageBitmap(bmp)
        setFullImgCrop()
    }

    /** There is no edge detector here: the points always start at the full image. */
    fun setAutoScanEnable(enable: Boolean) {}

    /** Keeps dragged points inside the image. */
    fun setDragLimit(limit: Boolean) {
        dragLimit = limit
    }

    fun setEdgeMidPoints() {
        showMidPoints = true
        invalidate()
    }

    fun setShowGuideLine(show: Boolean) {
        showGuideLine = show
        invalidate()
    }

    fun setFullImgCrop() {
        val b = bitmap ?: return
        val w = b.width.toFloat()
        val h = b.height.toFloat()
        points[0].set(0f, 0f); points[1].set(w, 0f); points[2].set(w, h); points[3].set(0f, h)
        invalidate()
    }

    /** Maps the four points onto a rectangle (Matrix.setPolyToPoly) and draws the image through it. */
    fun crop(): Bitmap {
        val (tl, tr, br, bl) = points
        val w = max(dist(tl, tr), dist(bl, br)).toInt().coerceAtLeast(1).toFloat()
        val h = max(dist(tl, bl), dist(tr, br)).toInt().coerceAtLeast(1).toFloat()
        val matrix = Matrix()
        matrix.setPolyToPoly(
            floatArrayOf(tl.x, tl.y, tr.x, tr.y, br.x, br.y, bl.x, bl.y), 0,
            floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h), 0, 4
        )
        val out = Bitmap.createBitmap(w.toInt(), h.toInt(), Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(bitmap!!, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }

    private fun dist(a: PointF, b: PointF) = hypot(a.x - b.x, a.y - b.y)

    private fun toView() = Matrix(imageMatrix).apply { postTranslate(paddingLeft.toFloat(), paddingTop.toFloat()) }

    private fun viewPoints() = FloatArray(8) { if (it % 2 == 0) points[it / 2].x else points[it / 2].y }.also { toView().mapPoints(it) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap == null) return
        val p = viewPoints()
        fun x(a: Int, b: Int, t: Float) = p[2 * a] + (p[2 * b] - p[2 * a]) * t
        fun y(a: Int, b: Int, t: Float) = p[2 * a + 1] + (p[2 * b + 1] - p[2 * a + 1]) * t
        for (i in 0..3) {
            val j = (i + 1) % 4
            canvas.drawLine(p[2 * i], p[2 * i + 1], p[2 * j], p[2 * j + 1], paint)
            canvas.drawCircle(p[2 * i], p[2 * i + 1], radius, paint)
            if (showMidPoints) canvas.drawCircle(x(i, j, .5f), y(i, j, .5f), radius / 2, paint)
        }
        if (showGuideLine) for (t in floatArrayOf(1 / 3f, 2 / 3f)) {
            canvas.drawLine(x(0, 1, t), y(0, 1, t), x(3, 2, t), y(3, 2, t), paint)
            canvas.drawLine(x(0, 3, t), y(0, 3, t), x(1, 2, t), y(1, 2, t), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val b = bitmap ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val p = viewPoints()
                dragged = (0..3).firstOrNull { hypot(p[2 * it] - event.x, p[2 * it + 1] - event.y) < 3 * radius } ?: return false
            }
            MotionEvent.ACTION_MOVE -> if (dragged >= 0) {
                val pt = floatArrayOf(event.x, event.y)
                Matrix().also { toView().invert(it) }.mapPoints(pt)
                if (dragLimit) {
                    pt[0] = pt[0].coerceIn(0f, b.width.toFloat())
                    pt[1] = pt[1].coerceIn(0f, b.height.toFloat())
                }
                points[dragged].set(pt[0], pt[1])
                invalidate()
            }
            else -> dragged = -1
        }
        return true
    }
}
