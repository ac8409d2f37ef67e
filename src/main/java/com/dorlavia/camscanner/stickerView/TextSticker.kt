/*
 * Draws a block of text as a sticker. The setters change the shared TextPaint, the text or the
 * alignment, and resizeText() builds a StaticLayout from them; that layout gives the width and
 * height and is what drawContent() paints. The layout's size follows the text, typeface and
 * alignment only when resizeText() rebuilds it. Before the first call the sticker measures 0 by 0
 * and draws nothing.
 */
package com.dorlavia.camscanner.stickerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import kotlin.math.ceil

class TextSticker(context: Context) : Sticker() {
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        // 32 sp is scaled by the display's font scale, so at a scaledDensity of 2 the paint gets
        // 64 px.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32f, context.resources.displayMetrics)
    }
    private var text: String? = null
    private var alignment = Layout.Alignment.ALIGN_CENTER
    private var layout: StaticLayout? = null

    override val width: Int get() = layout?.width ?: 0
    override val height: Int get() = layout?.height ?: 0

    fun getText(): String? = text

    fun setText(text: String?) {
        this.text = text
    }

    fun setTypeface(typeface: Typeface?) {
        paint.typeface = typeface
    }

    fun setTextColor(color: Int) {
        paint.color = color
    }

    fun setTextAlign(alignment: Layout.Alignment) {
        this.alignment = alignment
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    // Lays the text out in a box as wide as its widest line; the sticker takes the box's size
    fun resizeText() {
        val content = text ?: ""
        // Rounding up keeps a widest line of 120.3 px in a 121 px box, so it does not wrap. Empty
        // text measures 0 and is raised to 1 px.
        val boxWidth = ceil(Layout.getDesiredWidth(content, paint)).toInt().coerceAtLeast(1)
        layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, boxWidth)
            .setAlignment(alignment)
            .build()
    }

    override fun drawContent(canvas: Canvas) {
        layout?.draw(canvas)
    }
}
