/*
 * Styles a Material button with a fixed text appearance, equal large padding on every side,
 * centered text and an accent background tint list. All three constructors run the same private
 * setup, and RoundedButton builds on this result.
 */
package com.ralvinia.stardust.components.atoms.buttons

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.ralvinia.stardust.R
import kotlin.math.roundToInt

open class ColoredButton: MaterialButton {

    constructor(context: Context): super(context) {
        setup()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ): super(context, attrs) {
        setup()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ): super(context, attrs, defStyleAttr) {
        setup()
    }

    private fun setup() {
        // The resource-only setTextAppearance needs API 23, but the check is strict, so API 23
        // itself also takes the older context overload.
        if (Build.VERSION.SDK_INT > 23) {
            setTextAppearance(R.style.ColoredButtonAppearance)
        } else {
            setTextAppearance(context, R.style.ColoredButtonAppearance)
        }
        // The dimension is rounded to whole pixels, so for example 15.5px becomes 16.
        val largerPadding: Int = resources.getDimension(R.dimen.margin_large).roundToInt()
        setPadding(largerPadding, largerPadding, largerPadding, largerPadding)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.tint_list_accent_button)
    }


}
