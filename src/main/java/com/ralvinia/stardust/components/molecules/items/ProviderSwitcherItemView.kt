/*
 * Shows one provider name in a row inflated from item_provider_switcher_view. The name view stays
 * private and is set only through setProviderName.
 */
package com.ralvinia.stardust.components.molecules.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class ProviderSwitcherItemView : ConstraintLayout {
    private lateinit var tvProviderName: TextLabel

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    private fun setup() {
        // The inflate call returns this view as the root. The name view is looked up in it and
        // kept for setProviderName.
        tvProviderName = View.inflate(context, R.layout.item_provider_switcher_view, this).findViewById(R.id.tvProviderName)
    }

    fun setProviderName(providerName: String) {
        tvProviderName.text = providerName
    }
}
