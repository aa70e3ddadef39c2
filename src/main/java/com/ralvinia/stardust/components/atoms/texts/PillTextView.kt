/*
 * Draws a filled rounded rectangle behind a text view's text, so the text sits on a pill. The
 * constructors create the anti-aliased paint and the rectangle. The attribute constructors then
 * read the color and corner radius from XML via init. Each onDraw resizes the rectangle to the
 * view and paints it before the text.
 */
package com.ralvinia.stardust.components.atoms.texts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.ralvinia.stardust.R

/**
 *To make pill view
 *
 * @constructor Create empty Pill text view
 */
class PillTextView : AppCompatTextView {
    /**
     * Fill paint for the pill background; its color is set only through setPillColor.
     */
    private lateinit var circlePaint: Paint
    private lateinit var rectF: RectF
    /**
     * A negative radius means half the view height, giving fully round ends; XML without
     * pillCornerRadius also yields -1.
     */
    private var cornerRadius = -1.0f

    constructor(context: Context) : super(context) {
        circlePaint = Paint().apply {
            this.flags = Paint.ANTI_ALIAS_FLAG
        }
        // Width and height are still zero here because the view is not laid out yet; onDraw sets
        // right and bottom.
        rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        circlePaint = Paint().apply {
            this.flags = Paint.ANTI_ALIAS_FLAG
        }
        rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        init(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        circlePaint = Paint().apply {
            this.flags = Paint.ANTI_ALIAS_FLAG
        }
        rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        init(attributeSet)
    }


    /**
     * Init
     * Gets attributes from XML & build pills
     */
    fun init(attributeSet: AttributeSet) {
        gravity = Gravity.CENTER

        val a = context.theme.obtainStyledAttributes(attributeSet, R.styleable.PillTextView, 0, 0)
        try {
            setPillColor(a.getColor(R.styleable.PillTextView_pillColor, Color.TRANSPARENT))
            cornerRadius = a.getDimension(
                R.styleable.PillTextView_pillCornerRadius, DEFAULT_ROUNDED_CORNER_RADIUS
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle()
        }
    }

    /**
     * Set pill color
     *
     * @param color
     */
    fun setPillColor(color: Int) {
        circlePaint.color = color
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            rectF.right = width.toFloat()
            rectF.bottom = height.toFloat()

            // A height of 41 gives 41 / 2 = 20 in integer division, so the radius is 20f; a set
            // radius of 8f is used as is.
            val rounded = if (cornerRadius < 0)
                height / 2
            else
                cornerRadius

            canvas.drawRoundRect(rectF, rounded.toFloat(), rounded.toFloat(), circlePaint)
        }
        // Called after drawing the pill so the text paints on top of it.
        super.onDraw(canvas)
    }

    companion object {
        private const val DEFAULT_ROUNDED_CORNER_RADIUS = -1.0f
    }

}
