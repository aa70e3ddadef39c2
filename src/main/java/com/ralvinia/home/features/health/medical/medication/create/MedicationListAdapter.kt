/*
 * Shows medications in a RecyclerView, highlights the one matching the selected medication and
 * passes taps to the listener. setMedicationList and setSelectedMedication each replace their
 * state and redraw every row. A tap does not change the selection here: the listener gets the
 * tapped item, and the highlight moves only when the caller passes it back through
 * setSelectedMedication. onBindViewHolder first resets each row to a plain look, then applies the
 * selected styling and the label rule for user-created items.
 */
package com.ralvinia.home.features.health.medical.medication.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.model.classes.health.medication.Medication

class MedicationListAdapter(private val clickListener: MedicationItemClickListener) :
    RecyclerView.Adapter<MedicationListAdapter.ViewHolder>() {

    /**
     * Matched to rows by name alone, so null means no row is highlighted and two items with the
     * same name would both be highlighted.
     */
    private var selectedMedication: Medication? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMedicationName: TextView = itemView.findViewById(R.id.tvMedicationItemName)
        val ivMedicationImage: AppCompatImageView = itemView.findViewById(R.id.ivMedicationItemImage)
        val clRoot: ConstraintLayout = itemView.findViewById(R.id.clRoot)
    }

    private var medicationList: List<Medication> = emptyList()

    fun setMedicationList(medicationList: List<Medication>) {
        this.medicationList = medicationList
        notifyDataSetChanged()
    }

    fun setSelectedMedication(selectedMedication: Medication) {
        this.selectedMedication = selectedMedication
        notifyDataSetChanged()
    }

    interface MedicationItemClickListener {
        fun onMedicationItemSelected(medication: Medication)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_medication, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return medicationList.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val medicationItem: Medication = medicationList[position]
        val context: Context = holder.itemView.context
        val defaultColor = ContextCompat.getColor(context, R.color.transparent)

        // Rows are recycled, so the background must be reset on every bind, or a row that once
        // showed the selected item would keep its highlight.
        holder.clRoot.setBackgroundColor(defaultColor)

        // The medication image is loaded with the generic medicine drawable passed in alongside
        // it.
        GlideImageUtilities.loadMediaItem(
            holder.itemView.context,
            holder.ivMedicationImage,
            medicationItem.image,
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_health_medicine
            )
        )

        // When nothing is selected, null.equals(name) is false for any non-null name, so no row is
        // highlighted; a match replaces the loaded image with the selected icon.
        if (selectedMedication?.name.equals(medicationItem.name)) {
            holder.ivMedicationImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_selected_medication
                )
            )
            val selectedColor = ContextCompat.getColor(context, R.color.attendance_cell_bg)
            holder.clRoot.setBackgroundColor(selectedColor)
        }

        if (medicationItem.isUserCreated) {
            // User-created items are shown through the use_medication string, and a blank name is
            // first replaced by the default medication name.
            holder.tvMedicationName.text = context.getString(
                R.string.use_medication,
                medicationItem.name.ifBlank {
                    context.getString(R.string.default_medication_name)
                })
        } else {
            holder.tvMedicationName.text = medicationItem.name
        }

        // Each bind sets a new listener that captures this row's item, so a recycled view reports
        // the medication it currently shows.
        holder.itemView.setOnClickListener {
            clickListener.onMedicationItemSelected(medicationItem)
        }
    }
}
