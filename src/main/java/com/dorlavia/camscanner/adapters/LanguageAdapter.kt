/*
 * Shows selectable language rows, each with a name, a flag text and a check icon that follows the
 * item's selection flag. filter replaces the contents of the held list in place, so the list given
 * to the constructor changes too, and then redraws every row. Row taps pass through
 * DebounceClickHandler to the listener with the row position.
 */
package com.dorlavia.camscanner.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.databinding.RowItemLanguageBinding
import com.dorlavia.camscanner.listener.AdapterClickListener
import com.dorlavia.camscanner.models.LanguageDM
import com.dorlavia.camscanner.utils.DebounceClickHandler

/**
 * Silences the lint warning for the full redraw in filter.
 */
@SuppressLint("NotifyDataSetChanged")
class LanguageAdapter(
    private val list: ArrayList<LanguageDM>,
    val listener: AdapterClickListener
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: AdapterClickListener, position: Int) {
            binding.tabSelection.setOnClickListener(DebounceClickHandler {
                listener.onItemClick(position, it)
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowItemLanguageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_item_language, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * This clears and then copies, so updatedList must be a different object from the held list;
     * passing the same instance leaves it empty.
     */
    fun filter(updatedList: ArrayList<LanguageDM>) {
        list.clear()
        list.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dm = list[position]
        holder.binding.tvTitle.text = dm.languageName
        // If reading or setting the flag throws, the row shows empty flag text.
        try {
            holder.binding.tvFlag.text = dm.languageFlag
        } catch (_: Exception) {
            holder.binding.tvFlag.text = ""
        }

        // A true selection shows the check drawable, otherwise the empty drawable, set on every
        // bind so that recycled rows do not keep a stale check.
        if (dm.selection) {
            holder.binding.ivSelection.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.ic_selected_check
                )
            )
        } else {
            holder.binding.ivSelection.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.ic_empty
                )
            )
        }
        // indexOf uses equals, so with 3 distinct items only position 2 hides its bottom line; if
        // an earlier item equals the last one, that earlier row hides it instead.
        if (list.indexOf(list.last()) == position) {
            holder.binding.viewBottomLine.visibility = View.GONE
        } else {
            holder.binding.viewBottomLine.visibility = View.VISIBLE
        }

        //CALL BIND METHOD HERE
        holder.bind(listener, position)
    }
}
