/*
 * Shows a fixed row of seven filter previews of one bitmap and highlights the chosen one. Each
 * row's position is also the filter index passed to filterView. A click moves the blue highlight
 * and reports the position to OnTaskFinish, and setFilter swaps the bitmap and selection and
 * rebinds every row.
 */
package com.dorlavia.camscanner.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.databinding.FilterLayoutBinding
import com.dorlavia.camscanner.listener.OnTaskFinish
import com.dorlavia.camscanner.utils.Utils.Companion.filterView

class FilterAdapter(
    var bitmap: Bitmap,
    var selectedItemPos: Int,
    val context: Context,
    val listener: OnTaskFinish<Int, RecyclerView.ViewHolder>
) :
    RecyclerView.Adapter<FilterAdapter.MyViewHolder>() {


    class MyViewHolder(val binding: FilterLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val binding = FilterLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    companion object {
        /**
         * Shared by every FilterAdapter instance and kept across them; -1 means no click has been
         * handled yet.
         */
        var lastItemSelectedPos = -1
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        filterView(
            bitmap,
            position,
            context,
            holder.binding.thumbnail,
            holder.binding.filterName
        )
        if (position == selectedItemPos) {
            holder.binding.card.setCardBackgroundColor(Color.BLUE)
        } else {
            holder.binding.card.setCardBackgroundColor(Color.WHITE)
        }

        // Example: row 0 is selected and row 3 is tapped. Row 0 is rebound white, selectedItemPos
        // becomes 3, and on a first tap lastItemSelectedPos also becomes 3. A later tap on row 5
        // rebinds row 3 twice and row 5 once, leaving only row 5 blue.
        holder.itemView.setOnClickListener {
            notifyItemChanged(selectedItemPos)
            selectedItemPos = holder.adapterPosition
            if (lastItemSelectedPos == -1)
                lastItemSelectedPos = selectedItemPos
            else {
                notifyItemChanged(lastItemSelectedPos)
                lastItemSelectedPos = selectedItemPos
            }
            notifyItemChanged(selectedItemPos)
            listener.finish(position, holder)
        }
    }


    fun setFilter(filterBitmap: Bitmap, selectedFilter: Int) {
        this.bitmap = filterBitmap
        this.selectedItemPos = selectedFilter
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return 7
    }
}
