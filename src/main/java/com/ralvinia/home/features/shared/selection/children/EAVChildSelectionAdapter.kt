/*
 * Shows one row per child with pending attendance verifications: profile image, name, a subtitle
 * that depends on the pending count, and two buttons. Button taps go to an ItemCallback. The whole
 * list is replaced through setPendingAttendanceData, which rebinds every row. The callback is
 * stored on the adapter but handed to each ViewHolder only at bind time, so rows bound before
 * setCallBacks keep a null callback until they are rebound.
 */
package com.ralvinia.home.features.shared.selection.children

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.databinding.ItemEavChildSelectionBinding

class EAVChildSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemCallback {
        fun onVerifyAll(child: Child, position: Int)
        fun onViewAttendances(child: Child, position: Int)
    }

    /**
     * Null until the first data arrives; the adapter shows zero rows while it is null.
     */
    private var pendingAttendanceData: List<EAVChildSelectionViewModel.PendingAttendanceData>? = null
    var itemCallBack: ItemCallback? = null

    fun setPendingAttendanceData(pendingAttendanceData: List<EAVChildSelectionViewModel.PendingAttendanceData>) {
        this.pendingAttendanceData = pendingAttendanceData
        notifyDataSetChanged()
    }

    fun setCallBacks(itemCallBack: ItemCallback) {
        this.itemCallBack = itemCallBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEavChildSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is not called before data arrives.
     */
    override fun getItemCount(): Int = pendingAttendanceData?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's ViewHolder type is bound; any other holder is left untouched.
        if (holder is ViewHolder && pendingAttendanceData != null) {
            val childData = pendingAttendanceData!![position]
            holder.bindData(position, childData.child, childData.pendingCount, itemCallBack)
        }
    }

    class ViewHolder(private val binding: ItemEavChildSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click lambdas capture the position and child from bind time. Because the listeners
         * are replaced on every bind, a recycled view never keeps the previous child's handlers.
         */
        fun bindData(position: Int, child: Child, pendingCount: Int, itemCallBack: ItemCallback?) {
            val context = binding.root.context

            GlideImageUtilities.loadProfileImage(
                context,
                binding.ivChildSelectionItemChildImage,
                child.image,
                GlideImageUtilities.getInitials(child.firstName, child.lastName)
            )
            binding.childName = child.fullName
            // Dynamic subtitle based on pending attendance count
            val hasPendingAttendance = pendingCount > 0
            binding.hasPendingAttendance = hasPendingAttendance
            
            binding.subTitle = if (hasPendingAttendance) {
                binding.root.context.getString(R.string.attendances_to_verify, pendingCount)
            } else {
                binding.root.context.getString(R.string.all_attendances_are_verified)
            }

            binding.btnVerifyAll.setOnClickListener {
                itemCallBack?.onVerifyAll(child, position)
            }
            binding.btnViewAttendance.setOnClickListener {
                itemCallBack?.onViewAttendances(child, position)
            }
        }
    }
}
