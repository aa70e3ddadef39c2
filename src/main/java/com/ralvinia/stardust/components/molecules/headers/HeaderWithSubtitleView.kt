/*
 * Header with a title label and a subtitle label, inflated into a RelativeLayout. Every
 * constructor inflates the layout and binds the labels. Only the constructors given an
 * AttributeSet then apply headerTitle and headerSubtitle. A view built in code keeps the layout's
 * own text until setTitle or setSubtitle is called.
 */
package com.ralvinia.stardust.components.molecules.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class HeaderWithSubtitleView : RelativeLayout {

    lateinit var tvTitle: TextLabel
    lateinit var tvSubtitle: TextLabel

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
        setAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
        setAttributes(attrs)
    }

    private fun setup() {
        val view = inflate(context, R.layout.molecule_header_with_subtitle, this)
        tvTitle = view.findViewById(R.id.tvHeaderTitleLabel)
        tvSubtitle = view.findViewById(R.id.tvHeaderSubtitleLabel)
    }

    private fun setAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderWithSubtitleView)
        // The subtitle is overwritten only when the attribute is present, so the layout's text
        // stays otherwise.
        if (typedArray.hasValue(R.styleable.HeaderWithSubtitleView_headerSubtitle)) {
            tvSubtitle.text = typedArray.getString(R.styleable.HeaderWithSubtitleView_headerSubtitle)
        }
        // The title is written unconditionally: with no headerTitle attribute, getString returns
        // null, and that null replaces the layout's text.
        tvTitle.text = typedArray.getString(R.styleable.HeaderWithSubtitleView_headerTitle)
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setSubtitle(title: String) {
        tvSubtitle.text = title
    }
}
