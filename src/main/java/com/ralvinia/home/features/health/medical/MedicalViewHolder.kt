/*
 * Looks up every child view of one medical record row once, when the holder is created, and keeps
 * them in fields so binding code can fill the row without searching the view tree again. The
 * CardView root and the six text or icon views are typed by their property declarations, which
 * also pick the type findViewById returns.
 */
package com.ralvinia.home.features.health.medical

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class MedicalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var cvItemMedicalRecordRoot: CardView
    var tvDate: TextLabel
    var ivIcon: IconImageView
    var tvEventType: TextLabel
    var tvCreator: TextLabel
    var tvDetails: TextLabel
    var ivNotification: IconImageView

    init {
        // Each lookup is resolved against this row's own itemView, so every holder points only at
        // its own row's views.
        cvItemMedicalRecordRoot = itemView.findViewById(R.id.cvItemMedicalRecordRoot)
        tvDate = itemView.findViewById(R.id.tvItemMedicalRecordDate)
        ivIcon = itemView.findViewById(R.id.ivItemMedicalRecordIcon)
        tvEventType = itemView.findViewById(R.id.tvItemMedicalRecordsTitle)
        tvCreator = itemView.findViewById(R.id.tvItemMedicalRecordCreator)
        tvDetails = itemView.findViewById(R.id.tvItemMedicalRecordDetails)
        ivNotification = itemView.findViewById(R.id.ivItemMedicalRecordNotification)
    }

}
