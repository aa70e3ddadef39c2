package com.ralvinia.stardust.components.atoms.other

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * A text view that toggles its checked state when tapped and reports each change.
 */
class CheckableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatCheckedTextView(context, attrs) {

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        isClickable = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /**
     * The listener hears only real changes, so a listener that sets the same state again does not
     * loop.
     */
    override fun setChecked(checked: Boolean) {
        if (checked == isChecked) return
        super.setChecked(checked)
        onCheckedChangeListener?.onCheckedChanged(this, checked)
    }

    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(textView: CheckableTextView, isChecked: Boolean)
    }
}
