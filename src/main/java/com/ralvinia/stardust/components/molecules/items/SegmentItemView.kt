/*
 * Builds a segment item by inflating a layout that holds a checkable text and an unread marker,
 * then applies android:text and android:textSize from XML while it is being constructed. Through
 * ICheckableView it exposes the text view and the item itself.
 */
package com.ralvinia.stardust.components.molecules.items

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.other.CheckableTextView
import com.ralvinia.stardust.components.molecules.ICheckableView
import com.ralvinia.stardust.utilities.setVisibility

class SegmentItemView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ICheckableView {

    override val checkableView: CheckableTextView
    private val unreadIndicator: View
    override val itemView: SegmentItemView
        get() = this

    init {
        // Inflate the layout and set up the views
        val view = LayoutInflater.from(context).inflate(R.layout.segment_item_view, this, true)
        checkableView = view.findViewById(R.id.ctvText)
        unreadIndicator = view.findViewById(R.id.vUnreadIndicator)

        // Runs only after both child fields are set, because setText and setTextSize write into
        // checkableView.
        setupCustomAttributes(attrs)
    }

    // Retrieve and set custom attributes from XML
    private fun setupCustomAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentItemView)

        if (typedArray.hasValue(R.styleable.SegmentItemView_android_text)) {
            val text = typedArray.getString(R.styleable.SegmentItemView_android_text)
            text?.let { setText(it) }
        }

        if (typedArray.hasValue(R.styleable.SegmentItemView_android_textSize)) {
            // The size is read as rounded pixels. The heading dimension is used only if the stored
            // value can't be read as a dimension.
            val textSizeInPx = typedArray.getDimensionPixelSize(
                R.styleable.SegmentItemView_android_textSize,
                resources.getDimensionPixelSize(R.dimen.font_size_heading_5)
            )
            setTextSize(textSizeInPx)
        }

        typedArray.recycle()
    }

    fun setText(text: String) {
        checkableView.text = text
    }

    private fun setTextSize(px: Int) {
        // COMPLEX_UNIT_PX stops the already resolved pixel size from being scaled a second time.
        checkableView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())
    }

    fun setUnreadIndicatorVisibility(visible: Boolean) {
        unreadIndicator.setVisibility(visible)
    }
}
