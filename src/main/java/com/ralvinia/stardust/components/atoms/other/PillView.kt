/*
 * Builds a horizontal pill around a single GradientDrawable used as the background. The drawable
 * is rounded once at construction, then takes its stroke from borderColor and its fill from
 * setPillViewBackgroundColor. The icon comes first and the title takes the remaining width.
 */
package com.ralvinia.stardust.components.atoms.other

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

/**
 * A rounded pill with an icon and a message, drawn with a border and a fill colour.
 */
class PillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val ivPillIcon = IconImageView(context)
    val tvPillTitle = TextLabel(context)

    private val density = resources.displayMetrics.density
    /**
     * The radius is converted from dp to pixels once; at density 2 it is 48px.
     */
    private val pillBackground = GradientDrawable().apply {
        cornerRadius = PILL_CORNER_RADIUS_DP * density
    }

    /**
     * The stroke is 1dp truncated to whole pixels: 3px at density 3 and 1px at density 1.5.
     */
    var borderColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            pillBackground.setStroke((BORDER_WIDTH_DP * density).toInt(), value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (PADDING_DP * density).toInt()
        // Start and end get the full padding and top and bottom get half: at density 2 that is
        // 24px and 12px.
        setPadding(padding, padding / 2, padding, padding / 2)
        background = pillBackground
        addView(ivPillIcon)
        // Zero width with weight 1 makes the title fill whatever the icon leaves, so long text
        // wraps instead of pushing the pill wider.
        addView(tvPillTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding / 2 })
    }

    /**
     * This changes only the fill of the shared drawable, so the stroke set through borderColor
     * stays.
     */
    fun setPillViewBackgroundColor(color: Int) {
        pillBackground.setColor(color)
    }

    companion object {
        private const val PILL_CORNER_RADIUS_DP = 24f
        private const val BORDER_WIDTH_DP = 1f
        private const val PADDING_DP = 12f
    }
}
