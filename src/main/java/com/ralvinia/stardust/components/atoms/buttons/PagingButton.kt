/*
 * Shows a transparent Material button whose icon is a left or right arrow, chosen by the
 * buttonPosition layout attribute. Setup copies that attribute into buttonPosition before
 * setupView picks the icon. With no attributes, or no buttonPosition value, the button stays Left.
 */
package com.ralvinia.stardust.components.atoms.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.ralvinia.stardust.R

class PagingButton : MaterialButton {

    private var buttonPosition: Position = Position.Left

    constructor(context: Context) : super(context) {
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PagingButton)
            if (typedArray.hasValue(R.styleable.PagingButton_buttonPosition)) {
                val position = typedArray.getInt(
                    R.styleable.PagingButton_buttonPosition,
                    Position.Left.ordinal
                )
                // The stored integer indexes Position in declaration order, so 0 gives Left and 1
                // gives Right. Any other value throws ArrayIndexOutOfBoundsException.
                buttonPosition = Position.values()[position]
            }
            typedArray.recycle()
        }
        setupView()
    }

    private fun setupView() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // The icon is chosen only once, during construction, from whatever buttonPosition holds at
        // that point.
        icon = when (buttonPosition){
            Position.Left -> ContextCompat.getDrawable(context, R.drawable.ic_left_arrow)
            Position.Right -> ContextCompat.getDrawable(context, R.drawable.ic_right_arrow)
        }
    }

    private enum class Position {
        Left, Right;
    }
}
