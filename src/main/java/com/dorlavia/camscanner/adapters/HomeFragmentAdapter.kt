/*
 * Lists groups as rows showing the group's first image, or a folder icon when there is none,
 * together with its name and date. Taps on the row's selection area and on its more icon both pass
 * through DebounceClickHandler to the same onItemClick, along with the position and the tapped
 * view, so the listener tells the two apart by view. The list is held by reference and read
 * directly for count and binding, so the caller must notify the adapter after changing it.
 */
package com.dorlavia.camscanner.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.databinding.GroupItemListBinding
import com.dorlavia.camscanner.listener.AdapterClickListener
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.DebounceClickHandler

class HomeFragmentAdapter(
    val list: ArrayList<DBModel>,
    val listener: AdapterClickListener
) : RecyclerView.Adapter<HomeFragmentAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: GroupItemListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Called on each bind so the captured position matches the row currently shown in this
         * holder.
         */
        fun bind(listener: AdapterClickListener, position: Int) {
            binding.tabSelection.setOnClickListener(DebounceClickHandler {
                listener.onItemClick(position, it)
            })
            binding.ivGroupMore.setOnClickListener(DebounceClickHandler {
                listener.onItemClick(position, it)
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: GroupItemListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.group_item_list, parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        // A null or an empty image path both fall back to the folder icon, and only a non-empty
        // path is loaded through Glide.
        if (list[position].group_first_img == null) {
            // Both image views' visibility is reset on each bind because recycled holders may
            // carry the other state.
            viewHolder.binding!!.ivGroupFolderImg.setImageResource(R.drawable.ic_folder_fill)
            viewHolder.binding!!.ivGroupFolderImg.visibility = View.VISIBLE
            viewHolder.binding!!.ivGroupFirstImg.visibility = View.GONE
        } else {
            if (list[position].group_first_img!!.isEmpty()) {
                viewHolder.binding!!.ivGroupFolderImg.setImageResource(R.drawable.ic_folder_fill)
                viewHolder.binding!!.ivGroupFolderImg.visibility = View.VISIBLE
                viewHolder.binding!!.ivGroupFirstImg.visibility = View.GONE
            } else {
                viewHolder.binding!!.ivGroupFolderImg.visibility = View.GONE
                viewHolder.binding!!.ivGroupFirstImg.visibility = View.VISIBLE
                // A new signature instance per load keeps Glide from reusing a cached image
                Glide.with(viewHolder.itemView.context)
                    .load(list[position].group_first_img)
                    .signature(ObjectKey(System.currentTimeMillis().toString()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.binding!!.ivGroupFirstImg)
            }
        }

        // Name and date are shown as stored, with no formatting.
        viewHolder.binding!!.tvGroupName.text = list[position].group_name
        viewHolder.binding!!.tvGroupDate.text = list[position].group_date
        viewHolder.bind(listener, position)
    }

    override fun getItemCount(): Int {
        // Unlike GroupDocAdapter there is no extra cell, so positions map one-to-one to groups.
        return list.size
    }

}
