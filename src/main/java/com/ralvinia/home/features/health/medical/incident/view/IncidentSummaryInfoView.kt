/*
 * Compound view showing a label and a description. Every constructor inflates the layout into
 * itself and keeps the binding. Text is then set through the label/description constructor or
 * through setData.
 */
package com.ralvinia.home.features.health.medical.incident.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralvinia.home.databinding.ViewIncidentSummaryInfoBinding

class IncidentSummaryInfoView : LinearLayout {

    /**
     * Assigned by setupViews in every constructor, so it exists before setData or the text
     * constructor touch it.
     */
    private lateinit var binding: ViewIncidentSummaryInfoBinding

    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) { setupViews() }

    /**
     * setupViews must run before the binding is used; a null label or description leaves that text
     * view as the layout defines it.
     */
    constructor(context: Context, label: String?, description: String?): super(context) {
        setupViews()
        label?.let { binding.tvIncidentSummaryInfoLabel.text = it }
        description?.let { binding.tvIncidentSummaryInfoDescription.text = it }
    }
    private fun setupViews() {
        // attachToRoot true adds the inflated views as children of this LinearLayout itself.
        binding = ViewIncidentSummaryInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setData(label: String, description: String) {
        binding.tvIncidentSummaryInfoLabel.text = label
        binding.tvIncidentSummaryInfoDescription.text = description
    }
}
