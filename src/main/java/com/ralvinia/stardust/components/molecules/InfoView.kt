/*
 * Shows a header title, an icon and a message in a linear layout, filled once from XML attributes
 * at construction. Each attribute is applied only when it is present, so anything omitted keeps
 * what the inflated layout defines.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.components.molecules.headers.SimpleHeaderView

class InfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    lateinit var headerView: SimpleHeaderView
    lateinit var icon: IconImageView
    lateinit var tvMessage: TextLabel

    init {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet) {
        // inflate attaches the layout to this view and returns it, so the lookups below search its
        // children.
        val view = inflate(context, R.layout.molecule_info_view, this)
        headerView = view.findViewById(R.id.hvInfoHeader)
        icon = view.findViewById(R.id.ivInfoIcon)
        tvMessage = view.findViewById(R.id.tvInfoMessage)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.InfoView)
        if (attributes.hasValue(R.styleable.InfoView_infoTitle)) {
            headerView.tvTitle.text = attributes.getString(R.styleable.InfoView_infoTitle)
        }
        if (attributes.hasValue(R.styleable.InfoView_infoIcon)) {
            // The drawable becomes the icon view's background rather than its image content. This
            // is the same view that is held in icon.
            findViewById<IconImageView>(R.id.ivInfoIcon).background =
                attributes.getDrawable(R.styleable.InfoView_infoIcon)
        }
        if (attributes.hasValue(R.styleable.InfoView_infoMessage)) {
            tvMessage.text = attributes.getString(R.styleable.InfoView_infoMessage)
        }

        attributes.recycle()
    }
}
