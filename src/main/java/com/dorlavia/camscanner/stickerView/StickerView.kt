/*
 * Draws and edits stickers layered over a FrameLayout's children. onInterceptTouchEvent claims a
 * down that lands on a sticker or handle. onTouchEvent then routes the gesture to onTouchDown,
 * onMove and onTouchUp, which move through the Mode states NONE, DRAG and ZOOM. Each gesture
 * snapshots the sticker's matrix in downMatrix and rebuilds it from that snapshot on every move.
 * dispatchDraw paints children, then stickers in list order, then the selection frame. The
 * listener hears about adds, taps, drags, zooms, flips and deletions.
 */
package com.dorlavia.camscanner.stickerView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

// Layer that draws stickers over its children: tap selects, drag moves, two fingers scale and rotate;
// the selected sticker gets a border with a delete (top-left) and a flip (top-right) handle while not locked
class StickerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerClicked(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
        fun onStickerDragFinished(sticker: Sticker)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerFlipped(sticker: Sticker)
        fun onStickerTouchedDown(sticker: Sticker)
        fun onStickerDoubleTapped(sticker: Sticker)
    }

    /**
     * DRAG starts when a down lands on a sticker. ZOOM is entered only from DRAG, when a second
     * finger lands on the current sticker. NONE ignores moves.
     */
    private enum class Mode { NONE, DRAG, ZOOM }

    /**
     * List order is paint order: the last sticker is drawn on top and is the first one hit-tested.
     */
    val stickers: MutableList<Sticker> = ArrayList()
    var currentSticker: Sticker? = null
        private set

    // Only read (by the editor, which restacks a clicked sticker itself); never set
    val bringToFrontCurrentSticker = false

    private var listener: OnStickerOperationListener? = null
    private var constrained = false
    private var locked = false

    private val density = resources.displayMetrics.density
    /**
     * The handle radius is 12 dp; at density 3 that is 36 px.
     */
    private val handleRadius = 12 * density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * With the default fill style, the same paint draws the border lines and solid
     * half-transparent handle discs.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        alpha = 128
        strokeWidth = 2 * density
    }
    private val glyphPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2 * density
    }

    private var mode = Mode.NONE
    /**
     * This holds the sticker's matrix at gesture start, so each move is absolute from there and
     * errors do not accumulate.
     */
    private val downMatrix = Matrix()
    private var downX = 0f
    private var downY = 0f
    private var midX = 0f
    private var midY = 0f
    private var oldDistance = 1f
    private var oldRotation = 0f
    private var lastClicked: Sticker? = null
    private var lastClickTime = 0L

    fun setOnStickerOperationListener(listener: OnStickerOperationListener) {
        this.listener = listener
    }

    // When constrained, a dragged sticker keeps its centre inside the view
    fun setConstrained(constrained: Boolean) {
        this.constrained = constrained
    }

    // A locked view ignores touches and draws no border or handles
    fun setLocked(locked: Boolean) {
        this.locked = locked
        invalidate()
    }

    // position: every caller asks for 1, the centre; a large sticker is scaled to fit half the view
    @Suppress("UNUSED_PARAMETER")
    fun addSticker(sticker: Sticker, position: Int = 1) {
        // Call this after layout, because a zero view size gives scale 0. For a 1000x800 view and
        // a 3000x1000 sticker, min(0.333, 0.8) / 2 = 0.167, so the sticker is 500 px wide and
        // translated (1000 - 500) / 2 = 250 px right; a small sticker keeps scale 1.
        val scale = min(1f, min(width.toFloat() / sticker.width, height.toFloat() / sticker.height) / 2)
        sticker.matrix.setScale(scale, scale)
        sticker.matrix.postTranslate((width - sticker.width * scale) / 2, (height - sticker.height * scale) / 2)
        stickers.add(sticker)
        currentSticker = sticker
        listener?.onStickerAdded(sticker)
        invalidate()
    }

    // Puts [sticker] in place of the current one, keeping its centre, scale and rotation
    fun replace(sticker: Sticker) {
        val old = currentSticker ?: return
        sticker.matrix.set(old.matrix)
        // Shifting by half the size difference in the new sticker's own space lines up the
        // centres. For example, old 200x100 and new 100x100 give an offset of (50, 0), so the new
        // centre (50, 50) maps where the old centre (100, 50) did.
        sticker.matrix.preTranslate((old.width - sticker.width) / 2f, (old.height - sticker.height) / 2f)
        // currentSticker must still be in stickers; it is cleared whenever it is removed here.
        stickers[stickers.indexOf(old)] = sticker
        currentSticker = sticker
        invalidate()
    }

    fun removeCurrentSticker() {
        val sticker = currentSticker ?: return
        stickers.remove(sticker)
        currentSticker = null
        // Only this path reports a deletion; removeAllStickers clears the list silently.
        listener?.onStickerDeleted(sticker)
        invalidate()
    }

    fun removeAllStickers() {
        stickers.clear()
        currentSticker = null
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        stickers.forEach { it.draw(canvas) }
        if (locked) return
        // Corner pairs are (0,1) top-left, (2,3) top-right, (4,5) bottom-left and (6,7)
        // bottom-right. The walk 0-1-3-2-0 traces the outline without a diagonal.
        val c = currentSticker?.corners() ?: return
        for ((a, b) in listOf(0 to 1, 1 to 3, 3 to 2, 2 to 0)) {
            canvas.drawLine(c[2 * a], c[2 * a + 1], c[2 * b], c[2 * b + 1], borderPaint)
        }
        // The first handle gets a diagonal cross and the second an upright plus, each half the
        // radius in reach.
        val d = handleRadius / 2
        canvas.drawCircle(c[0], c[1], handleRadius, borderPaint)
        canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, glyphPaint)
        canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, glyphPaint)
        canvas.drawCircle(c[2], c[3], handleRadius, borderPaint)
        canvas.drawLine(c[2], c[3] - d, c[2], c[3] + d, glyphPaint)
        canvas.drawLine(c[2] - d, c[3], c[2] + d, c[3], glyphPaint)
    }

    // Handle of the current sticker under (x, y): 0 = delete, 1 = flip, -1 = none
    private fun handleAt(x: Float, y: Float): Int {
        val c = currentSticker?.corners() ?: return -1
        // Only corners 0 and 1 are tested, and corner 0 first, so delete wins where the discs
        // overlap on a tiny sticker. A handle is hit even when it sticks out past the sticker.
        return (0..1).firstOrNull { hypot(x - c[2 * it], y - c[2 * it + 1]) <= handleRadius } ?: -1
    }

    /**
     * Returning true on a down steals the rest of that gesture from the children. Downs that miss
     * every sticker and handle still reach the layout below.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !locked && ev.actionMasked == MotionEvent.ACTION_DOWN &&
            (handleAt(ev.x, ev.y) >= 0 || stickers.any { it.contains(ev.x, ev.y) })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) return super.onTouchEvent(event)
        when (event.actionMasked) {
            // A down that misses every sticker returns false, so this view gets no more events of
            // that gesture and the selection stays unchanged.
            MotionEvent.ACTION_DOWN -> return onTouchDown(event.x, event.y)
            MotionEvent.ACTION_POINTER_DOWN -> {
                val sticker = currentSticker
                // Pointer index 1 must fall inside the current sticker. Otherwise the second
                // finger is ignored and the drag continues.
                if (mode == Mode.DRAG && sticker != null && sticker.contains(event.getX(1), event.getY(1))) {
                    oldDistance = distance(event)
                    oldRotation = rotation(event)
                    midX = (event.getX(0) + event.getX(1)) / 2
                    midY = (event.getY(0) + event.getY(1)) / 2
                    // The zoom snapshot starts from wherever the drag has moved the sticker so
                    // far.
                    downMatrix.set(sticker.matrix)
                    mode = Mode.ZOOM
                }
            }
            MotionEvent.ACTION_MOVE -> onMove(event)
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting any finger ends the mode, so the remaining finger neither drags nor
                // zooms until a new down.
                if (mode == Mode.ZOOM) currentSticker?.let { listener?.onStickerZoomFinished(it) }
                mode = Mode.NONE
            }
            MotionEvent.ACTION_UP -> onTouchUp(event)
            MotionEvent.ACTION_CANCEL -> mode = Mode.NONE
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true
    }

    private fun onTouchDown(x: Float, y: Float): Boolean {
        mode = Mode.NONE
        val selected = currentSticker
        when (handleAt(x, y)) {
            0 -> {
                removeCurrentSticker()
                return true
            }
            1 -> {
                // handleAt returns 1 only while currentSticker is set. Mirroring about the
                // sticker's own centre line flips it in place: with width 200, x 0 maps to 200.
                selected!!.matrix.preScale(-1f, 1f, selected.width / 2f, selected.height / 2f)
                invalidate()
                listener?.onStickerFlipped(selected)
                // Flip and delete leave mode at NONE, so the rest of the gesture does nothing.
                return true
            }
        }
        // Hit-testing from the end picks the topmost sticker under the finger.
        val sticker = stickers.lastOrNull { it.contains(x, y) } ?: return false
        currentSticker = sticker
        listener?.onStickerTouchedDown(sticker)
        downX = x
        downY = y
        downMatrix.set(sticker.matrix)
        mode = Mode.DRAG
        invalidate()
        return true
    }

    private fun onMove(event: MotionEvent) {
        val sticker = currentSticker ?: return
        when (mode) {
            Mode.DRAG -> {
                sticker.matrix.set(downMatrix)
                // Translation is the total offset from the down point: a down at (100, 100) and a
                // move to (130, 90) give (30, -10) on top of the snapshot.
                sticker.matrix.postTranslate(event.x - downX, event.y - downY)
                if (constrained) constrain(sticker)
            }
            Mode.ZOOM -> {
                if (event.pointerCount < 2) return
                // The midpoint pivot stays fixed at the gesture start. Fingers 100 px apart that
                // spread to 150 px give a scale of 1.5, applied before the rotation about the same
                // pivot.
                val scale = distance(event) / oldDistance
                sticker.matrix.set(downMatrix)
                sticker.matrix.postScale(scale, scale, midX, midY)
                sticker.matrix.postRotate(rotation(event) - oldRotation, midX, midY)
            }
            Mode.NONE -> return
        }
        invalidate()
    }

    private fun onTouchUp(event: MotionEvent) {
        val sticker = currentSticker
        if (mode == Mode.DRAG && sticker != null) {
            // A tap requires the final point to be within touch slop of the down point on both
            // axes, even if the finger wandered in between.
            if (abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop) {
                val doubleTap = lastClicked === sticker &&
                    event.eventTime - lastClickTime < ViewConfiguration.getDoubleTapTimeout()
                listener?.onStickerClicked(sticker)
                if (doubleTap) listener?.onStickerDoubleTapped(sticker)
                // Forgetting the sticker after a double tap makes a third quick tap a single
                // click, not another double.
                lastClicked = if (doubleTap) null else sticker
                lastClickTime = event.eventTime
            } else {
                listener?.onStickerDragFinished(sticker)
            }
        }
        // After a zoom, ACTION_POINTER_UP has already reset mode, so the final up fires no drag or
        // click.
        mode = Mode.NONE
    }

    private fun constrain(sticker: Sticker) {
        val centre = floatArrayOf(sticker.width / 2f, sticker.height / 2f)
        // Only the sticker's centre is kept inside the view; its edges may still extend beyond it.
        // A centre at (-40, 300) in a 1000x800 view is shifted by (40, 0).
        sticker.matrix.mapPoints(centre)
        sticker.matrix.postTranslate(
            centre[0].coerceIn(0f, width.toFloat()) - centre[0],
            centre[1].coerceIn(0f, height.toFloat()) - centre[1]
        )
    }

    private fun distance(event: MotionEvent) =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    /**
     * atan2 gives an angle in (-180, 180] degrees. A difference that wraps past ±180 is off by
     * 360, which postRotate treats as the same turn.
     */
    private fun rotation(event: MotionEvent) = Math.toDegrees(
        atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)).toDouble()
    ).toFloat()
}
