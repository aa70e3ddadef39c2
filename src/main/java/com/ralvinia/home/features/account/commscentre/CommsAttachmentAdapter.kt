/*
 * Lists attachments by file name in a RecyclerView. Each row is inflated from
 * ItemAttachmentBinding, and a tap on its tvAttachment view reports that row's Attachment to the
 * AttachmentClickListener passed to the constructor. Assigning attachmentList redraws every row.
 */
package com.ralvinia.home.features.account.commscentre

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.databinding.ItemAttachmentBinding
import model.commscenter.Attachment

class CommsAttachmentAdapter(private val attachmentClickListener: AttachmentClickListener) : RecyclerView.Adapter<CommsAttachmentAdapter.ViewHolder>() {

    var attachmentList: List<Attachment> = emptyList()
        set(value) {
            field = value
            // Nothing is diffed, so each assignment rebinds all rows even when the content is
            // unchanged.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAttachmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(attachmentList[position])
    }

    override fun getItemCount(): Int {
        return attachmentList.size
    }

    inner class ViewHolder(private val binding: ItemAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Attachment) {
            // fileName is a data-binding variable that the layout reads to show the name.
            binding.fileName = item.fileName

            // The click listener is reset on every bind, so a recycled row reports the item it now
            // shows.
            binding.tvAttachment.setOnClickListener{
                attachmentClickListener.onAttachmentClick(item)
            }
        }
    }

    interface AttachmentClickListener {
        fun onAttachmentClick(attachment: Attachment)
    }
}
