/*
 * Builds a bordered two-state button by loading the background drawable, mutating it, and
 * restyling its two gradient layers from layout attributes. Each constructor calls setup. Setup
 * casts the background to a state list and treats child 0 as the pressed layer and child 1 as the
 * not-pressed layer. It then applies border width and color, fill colors, text color and corner
 * radius, but only for attributes that are present in the layout.
 */
package com.ralvinia.stardust.components.atoms.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.Button
import androidx.core.content.ContextCompat
import com.ralvinia.stardust.R

class BorderedButton : Button {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs, context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(attrs, context)
    }

    @SuppressLint("ResourceType")
    fun setup(attrs: AttributeSet, context: Context) {
        // mutate() gives this button its own drawable state, so the stroke and color changes below
        // do not alter other views that use the same resource.
        background = ContextCompat.getDrawable(context, R.drawable.drawable_button_with_borders)?.mutate()
        // These casts throw ClassCastException unless the resource is a state list whose children
        // at index 0 and 1 are both GradientDrawables.
        val drawables: StateListDrawable = background as StateListDrawable
        val dc = drawables.constantState as DrawableContainer.DrawableContainerState
        val gd = dc.children
        val pressedStateDrawable = gd[0] as GradientDrawable
        val noPressedStateDrawable = gd[1] as GradientDrawable

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderedButton)
        // Border width defaults to 2 when borderSize is absent. It is read as a plain integer and
        // passed straight to setStroke, so it is in pixels, not dp.
        var borderSize = 2
        if (typedArray.hasValue(R.styleable.BorderedButton_borderSize)) {
            borderSize = typedArray.getInteger(R.styleable.BorderedButton_borderSize, 2)
        }
        // The same color is stroked onto both layers. Without borderColor no stroke is set here,
        // so borderSize alone has no visible effect.
        if (typedArray.hasValue(R.styleable.BorderedButton_borderColor)) {
            pressedStateDrawable.setStroke(
                borderSize,
                typedArray.getColor(
                    R.styleable.BorderedButton_borderColor,
                    ContextCompat.getColor(context, R.color.color_hull_orange_4)
                )
            )
            noPressedStateDrawable.setStroke(
                borderSize,
                typedArray.getColor(
                    R.styleable.BorderedButton_borderColor,
                    ContextCompat.getColor(context, R.color.color_hull_orange_4)
                )
            )
        }
        if (typedArray.hasValue(R.styleable.BorderedButton_pressedStateBackGroundColor)) {
            pressedStateDrawable.setColor(
                typedArray.getColor(
                    R.styleable.BorderedButton_pressedStateBackGroundColor,
                    ContextCompat.getColor(context, R.color.color_hull_orange_4)
                )
            )
        }
        if (typedArray.hasValue(R.styleable.BorderedButton_notPressedStateBackGroundColor)) {
            noPressedStateDrawable.setColor(
                typedArray.getColor(
                    R.styleable.BorderedButton_notPressedStateBackGroundColor,
                    ContextCompat.getColor(context, R.color.transparent)
                )
            )
        }
        // Only the text color is set from this attribute. The pressed state has no text color of
        // its own.
        if (typedArray.hasValue(R.styleable.BorderedButton_notPressedStateTextColor)) {
            setTextColor(
                typedArray.getColor(
                    R.styleable.BorderedButton_notPressedStateTextColor,
                    ContextCompat.getColor(context, R.color.color_hull_orange_7)
                )
            )
        }
        // The radius is read with getFloat, so it is a raw pixel value rather than a dimension,
        // and both layers get the same corners.
        if (typedArray.hasValue(R.styleable.BorderedButton_buttonCornerRadius)) {
            pressedStateDrawable.cornerRadius = typedArray.getFloat(
                R.styleable.BorderedButton_buttonCornerRadius,
                20f
            )
            noPressedStateDrawable.cornerRadius = typedArray.getFloat(
                R.styleable.BorderedButton_buttonCornerRadius,
                20f
            )
        }
        // Recycled after the last read. Any attribute read added after this line would fail.
        typedArray.recycle()
    }
}
