/*
 * Lists saved files as rows that show each file's name and last-modified time, and reports taps to
 * an AdapterClickListener. onBindViewHolder fills the texts from the FileModel at the row's
 * position, then calls bind to attach the click handlers.
 */
package com.dorlavia.camscanner.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.R
import com.dorlavia.camscanner.databinding.FilesFragmentFileRowBinding
import com.dorlavia.camscanner.listener.AdapterClickListener
import com.dorlavia.camscanner.models.FileModel
import com.dorlavia.camscanner.utils.DebounceClickHandler
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileListAdapter(
    val list: ArrayList<FileModel>,
    val listener: AdapterClickListener
) : RecyclerView.Adapter<FileListAdapter.MyViewHolder>() {


    class MyViewHolder(val binding:FilesFragmentFileRowBinding) : RecyclerView.ViewHolder(binding.root){

        /**
         * The menu and the tab selection send the same position to onItemClick and differ only in
         * the view passed, so the listener tells them apart by that view. The position is the one
         * fixed when the row was bound.
         */
        fun bind(listener: AdapterClickListener, position: Int){

            binding.menu.setOnClickListener (DebounceClickHandler{
                listener.onItemClick(position,it)
            })

            binding.tabSelection.setOnClickListener(DebounceClickHandler{
                listener.onItemClick(position,it)
            })

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding : FilesFragmentFileRowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.files_fragment_file_row, parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = list[position]
        holder.binding.txtFileName.text = model.name
        holder.binding.txtFileName.setSelected(true)

        val file = File(model.path)
        // File.lastModified returns 0 for a missing or unreadable file, so such a row shows the
        // start of the epoch rather than failing.
        val lastModified = Date(file.lastModified())
        // Formats day-month-year with a 12-hour clock and an AM/PM marker in the device locale,
        // and a new formatter is created on each bind.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault())
        val formattedDate = dateFormat.format(lastModified)

        holder.binding.tvDate.text = formattedDate
        holder.bind(listener, position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
