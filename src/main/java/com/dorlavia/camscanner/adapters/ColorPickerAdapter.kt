/*
 * Shows a fixed palette of twelve colours in a RecyclerView, each row filled with its colour, and
 * reports the tapped colour to the single listener registered through
 * setOnColorPickerClickListener. The colour resources are resolved to ARGB ints once, when the
 * adapter is built, so binding and clicks only read that list.
 */
package com.dorlavia.camscanner.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.databinding.ColorPickerItemListBinding

class ColorPickerAdapter(private val context: Context) :
    RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    interface OnColorPickerClickListener {
        fun onColorPickerClickListener(colorCode: Int)
    }

    /**
     * Resolved at construction with the given context, so the list holds colour ints rather than
     * resource ids; position 0 is the resolved black and position 11 yellow-green.
     */
    private val colorPickerColors = listOf(
        R.color.black,
        R.color.white,
        R.color.blue_color_picker,
        R.color.brown_color_picker,
        R.color.green_color_picker,
        R.color.orange_color_picker,
        R.color.red_color_picker,
        R.color.red_orange_color_picker,
        R.color.sky_blue_color_picker,
        R.color.violet_color_picker,
        R.color.yellow_color_picker,
        R.color.yellow_green_color_picker
    ).map { ContextCompat.getColor(context, it) }

    /**
     * Stays null until set, and taps before then do nothing.
     */
    private var onColorPickerClickListener: OnColorPickerClickListener? = null

    class ViewHolder(val binding: ColorPickerItemListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ColorPickerItemListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind replaces the click listener, so a reused holder reports the colour of the row
        // it now shows.
        val colorCode = colorPickerColors[position]
        holder.binding.colorPickerView.setBackgroundColor(colorCode)
        holder.binding.rel.setOnClickListener {
            onColorPickerClickListener?.onColorPickerClickListener(colorCode)
        }
    }

    /**
     * Always twelve, the palette size.
     */
    override fun getItemCount(): Int {
        return colorPickerColors.size
    }

    fun setOnColorPickerClickListener(onColorPickerClickListener: OnColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener
    }
}
