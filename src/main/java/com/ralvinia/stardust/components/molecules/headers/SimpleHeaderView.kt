/*
 * Header with title and subtitle labels, inflated into a FrameLayout. Every constructor binds
 * tvTitle and tvSubtitle. Only those given an AttributeSet also apply headerTitle and
 * headerSubtitle.
 */
package com.ralvinia.stardust.components.molecules.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class SimpleHeaderView : FrameLayout {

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
        val view = inflate(context, R.layout.molecule_simple_header_view, this)
        tvTitle = view.findViewById(R.id.tvHeaderTitle)
        tvSubtitle = view.findViewById(R.id.tvHeaderSubtitle)
    }

    private fun setAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleHeaderView)
        if (typedArray.hasValue(R.styleable.SimpleHeaderView_headerSubtitle)) {
            // Looks the label up again by the same id setup used for tvSubtitle, so it targets
            // that view. The subtitle keeps the layout's text when the attribute is absent.
            findViewById<TextLabel>(R.id.tvHeaderSubtitle)?.text = typedArray.getString(R.styleable.SimpleHeaderView_headerSubtitle)
        }
        // Applied even without headerTitle, in which case the null from getString becomes the
        // title.
        findViewById<TextLabel>(R.id.tvHeaderTitle)?.text = typedArray.getString(R.styleable.SimpleHeaderView_headerTitle)
        typedArray.recycle()
    }
}
