// Stand-in for com.github.QuadFlask:colorpicker (not served by Maven Central): only the members the app calls.
package com.flask.colorpicker.builder

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorSelectedListener

fun interface ColorPickerClickListener {
    fun onClick(dialog: DialogInterface, lastSelectedColor: Int, allColors: Array<Int>)
}

/** An AlertDialog holding a [ColorPickerView]; one swatch grid serves every wheel type. */
class ColorPickerDialogBuilder private constructor(context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var initialColor = Color.WHITE
    private var density = 8
    private var onSelected: OnColorSelectedListener? = null
    private var positive: Pair<CharSequence, ColorPickerClickListener>? = null

    fun setTitle(title: String) = apply { builder.setTitle(title) }
    fun initialColor(color: Int) = apply { initialColor = color }
    /**
     * The wheel type is ignored, and the same grid is built for any type; the library switches its
     * renderer to the chosen type.
     */
    fun wheelType(wheelType: ColorPickerView.WHEEL_TYPE) = this
    fun density(density: Int) = apply { this.density = density }
    fun setOnColorSelectedListener(listener: OnColorSelectedListener) = apply { onSelected = listener }
    fun setPositiveButton(text: CharSequence, listener: ColorPickerClickListener) = apply { positive = text to listener }
    fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener) = apply { builder.setNegativeButton(text, listener) }

    fun build(): AlertDialog {
        val view = ColorPickerView(builder.context, density, initialColor).apply { listener = onSelected }
        positive?.let { (text, listener) ->
            builder.setPositiveButton(text) { dialog, _ -> listener.onClick(dialog, view.selectedColor, arrayOf(view.selectedColor)) }
        }
        return builder.setView(view).create()
    }

    companion object {
        @JvmStatic fun with(context: Context) = ColorPickerDialogBuilder(context)
    }
}
