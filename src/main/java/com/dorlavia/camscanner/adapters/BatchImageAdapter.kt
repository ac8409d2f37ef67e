/*
 * Feeds a banner carousel with pages built through the banner library's BannerAdapter, and each
 * page shows one cropped bitmap from a batch. onCreateHolder inflates the page layout. onBindView
 * fills the page from the constructor's list, passes the holder to the OnViewHolder callback, and
 * later hides the loading animation.
 */
package com.dorlavia.camscanner.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.camscanner.databinding.BatchImageLayoutBinding
import com.dorlavia.camscanner.listener.OnViewHolder
import com.dorlavia.camscanner.models.BatchImageModel
import com.youth.banner.adapter.BannerAdapter

class BatchImageAdapter(
    private val list: ArrayList<BatchImageModel>, private val viewHolderListener: OnViewHolder<BatchImageAdapter.MyViewHolder>,
    val context: Context, data: List<BatchImageModel>
) : BannerAdapter<BatchImageModel, BatchImageAdapter.MyViewHolder>(data) {

    var height = 0
    var width = 0

    class MyViewHolder(val binding: BatchImageLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyViewHolder {
        val binding = BatchImageLayoutBinding.inflate(
            LayoutInflater.from(parent!!.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindView(
        holder: MyViewHolder, data: BatchImageModel?, position: Int, size: Int,
    ) {
        // The image is read from list, not from the data argument, so list must hold an entry at
        // every position the banner binds.
        val model = list[position]
        holder.binding.imgBatch.setImageBitmap(model.croppedBitmap)
        viewHolderListener.onViewHolder(holder)
        // Hide the loading animation after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            holder.binding.lottie.visibility = View.GONE
        }, 2000)

    }

}
