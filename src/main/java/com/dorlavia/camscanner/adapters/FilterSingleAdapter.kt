/*
 * Shows filter previews for a list of FilterModel entries, and each preview renders the bitmap
 * with the filter named by the entry's itemId rather than by its row position. The highlight comes
 * only from each model's selection flag. A tap only reports the row position and view to
 * SingleFilterListener.
 */
package com.dorlavia.camscanner.adapters

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.databinding.FilterLayoutBinding
import com.dorlavia.camscanner.listener.SingleFilterListener
import com.dorlavia.camscanner.models.FilterModel
import com.dorlavia.camscanner.utils.Utils.Companion.filterView

class FilterSingleAdapter(
    var bitmap: Bitmap,
    val filterArrayList: ArrayList<FilterModel>,
    val listener: SingleFilterListener
) :
    RecyclerView.Adapter<FilterSingleAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: FilterLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            listener: SingleFilterListener,
            position: Int
        ) {
            // The adapter never changes selection on a tap, so the highlight moves only after the
            // listener updates the models and the rows are rebound.
            binding.root.setOnClickListener {
                listener.onAdapterClickListener(position, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = FilterLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = filterArrayList[position]
        // itemId picks the filter, so the list can hold filters in any order or any subset.
        filterView(
            bitmap,
            model.itemId,
            holder.binding.root.context,
            holder.binding.thumbnail,
            holder.binding.filterName
        )

        if (model.selection) {
            holder.binding.card.setCardBackgroundColor(Color.BLUE)
        } else {
            holder.binding.card.setCardBackgroundColor(Color.WHITE)
        }

        holder.bind(listener, position)
    }

    override fun getItemCount(): Int {
        return filterArrayList.size
    }
}
