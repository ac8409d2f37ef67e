/*
 * Shows a group's pages as thumbnail cells, followed by one extra cell that starts a new scan into
 * the same group. getItemCount adds that cell, and onBindViewHolder picks the page layout or the
 * new-scan layout by comparing the position with the list size. A page tap goes to itemListener. A
 * tap on a page's more icon calls listener first and positionListener second. The new-scan cell
 * copies the first page's group name and tag into Constant before it opens ScanActivity.
 */
package com.dorlavia.camscanner.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.activities.ScanActivity
import com.dorlavia.camscanner.databinding.GroupDocItemListBinding
import com.dorlavia.camscanner.listener.OnTaskFinish
import com.dorlavia.camscanner.listener.OnViewHolder
import com.dorlavia.camscanner.listener.PositionListener
import com.dorlavia.camscanner.models.DBModel
import com.dorlavia.camscanner.utils.Constant

class GroupDocAdapter(
    val activity: Context,
    val list: ArrayList<DBModel>,
    val listener: OnTaskFinish<Int, DBModel>,
    val positionListener: PositionListener<Int>,
    val itemListener: OnViewHolder<DBModel>
) : RecyclerView.Adapter<GroupDocAdapter.ViewHolder>() {

    class ViewHolder(val binding: GroupDocItemListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GroupDocItemListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions below list.size are pages, and the position equal to list.size is the extra
        // cell; with 3 pages the count is 4 and position 3 shows the new-scan layout.
        if (position < list.size) {
            // Both layouts' visibility is set on every bind because a recycled holder may have
            // last shown the other kind of cell.
            holder.binding.newScanLayout.visibility = View.GONE
            holder.binding.docLayout.visibility = View.VISIBLE
            // A new signature instance per load keeps Glide from reusing a cached image
            Glide.with(activity)
                .load(list[position].group_doc_img)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.binding.ivDoc)

            // The label is 1-based, so position 0 shows the page string followed by 1.
            holder.binding.tvDocName.text = "${activity.getString(R.string.page)} ${position + 1}"
            holder.itemView.setOnClickListener {
                itemListener.onViewHolder(list[position])
            }
            holder.binding.ivDocItemMore.setOnClickListener {
                // listener receives the current page count and the item before positionListener
                // receives the index.
                listener.finish(list.size, list[position])
                positionListener.onPosition(position)
            }

        } else {
            holder.binding.newScanLayout.visibility = View.VISIBLE
            holder.binding.docLayout.visibility = View.GONE
        }

        // This listener is attached to every holder, but its layout is only visible on the extra
        // cell.
        holder.binding.newScanLayout.setOnClickListener {
            try {
                val intent: Intent = Intent(activity, ScanActivity::class.java)
                intent.putExtra("isFromGroup", true)
                // The group fields come from the first page; on an empty list or a null field the
                // exception is caught below and no scan starts.
                Constant.current_group = list[0].group_name!!
                Constant.group_name = list[0].group_name!!
                Constant.inputType=list[0].group_tag!!
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun getItemCount(): Int {
        // The extra 1 is the trailing new-scan cell.
        return list.size + 1
    }
}
