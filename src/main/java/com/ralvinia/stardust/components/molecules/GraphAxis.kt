/*
 * Lays out a chart axis as a LinearLayout of marker views, one added per addMarker call. The XML
 * position attribute decides whether the axis is X or Y, and the matching orientation is set in a
 * posted step after setup. Each marker's size is the axis length divided into intervals + 1 equal
 * slots. An optional converter turns each marker value into its label text.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.utilities.charting.IMarkerUnitConversion

class GraphAxis : LinearLayout {
    /**
     * When this stays null, markers are added without any label text.
     */
    private var unitDisplay: IMarkerUnitConversion? = null
    private var axisType: Type = Type.X
    private var intervals: Int = 1
    private var position: Position = Position.Bottom

    enum class Position {
        Left,
        Right,
        Top,
        Bottom
    }

    enum class Type {
        X,
        Y
    }

    constructor(context: Context) : super(context) {
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(attrs)
    }

    fun setUnitConvertor(
        converter: IMarkerUnitConversion
    ) {
        unitDisplay = converter
    }

    private fun setup(attrs: AttributeSet?) {
        attrs?.run {
            val typedArray =
                context.obtainStyledAttributes(attrs,
                    R.styleable.GraphAxis
                )

            if (typedArray.hasValue(R.styleable.GraphAxis_position)) {
                // The stored integer indexes Position in declaration order, so 0 is Left, 1 is
                // Right, 2 is Top and 3 is Bottom.
                position = Position.values()[typedArray.getInt(R.styleable.GraphAxis_position, 3)]
            }
            typedArray.recycle()
        }

        // setAxis is deferred, so until the posted runnable runs, axisType keeps its X default and
        // addMarker sizes markers as X.
        post { setAxis() }
    }

    private fun setAxis() {
        axisType = when (position) {
            Position.Bottom, Position.Top -> Type.X
            Position.Left, Position.Right -> Type.Y
        }
        orientation = when (axisType) {
            Type.X -> HORIZONTAL
            Type.Y -> VERTICAL
        }
    }

    fun setIntervals(
        intervals: Int
    ) {
        this.intervals = intervals
    }

    /**
     * The marker size comes from the current width or height. For example, a width of 600 with 5
     * intervals gives 100 px markers, while calling this before layout gives 0.
     */
    fun addMarker(
        value: Int
    ) {
        val marker = Marker(context)
        when (position) {
            Position.Bottom, Position.Left -> marker.setOrientation(axisType)
            // Top and Right axes use right-to-left layout, so the marker content is mirrored.
            Position.Top, Position.Right -> marker.setOrientation(axisType, LAYOUT_DIRECTION_RTL)
        }
        when (axisType) {
            Type.X -> {
                marker.layoutParams = LayoutParams(intervalSize, height)
            }
            Type.Y -> {
                marker.layoutParams = LayoutParams(width, intervalSize)
            }
        }
        // The label is set only if a converter exists and returns non-null text for the value.
        unitDisplay?.getDisplayText(
            value
        )?.run {
            marker.setText(this)
        }

        addView(marker)
    }

    /**
     * With a width of 600 and 5 intervals, this returns 50, and getLastMarkerCenterX returns 550.
     */
    fun getFirstMarkerCenterX(): Int = run {
        intervalSize / 2
    }

    fun getLastMarkerCenterX(): Int = run {
        width - (intervalSize / 2)
    }

    /**
     * Because the length is divided by intervals + 1, an interval count of 0 gives one slot
     * spanning the whole axis.
     */
    private val intervalSize: Int
        get() = run {
            when (axisType) {
                Type.X -> width / (intervals + 1)
                Type.Y -> height / (intervals + 1)
            }
        }

    private inner class Marker : RelativeLayout {
        constructor(context: Context) : super(context) {
            setup()
        }

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            setup()
        }

        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        ) {
            setup()
        }

        private fun setup() {
            View.inflate(context, R.layout.molecule_graph_marker, this)
        }

        fun setOrientation(
            axis: Type,
            direction: Int = HORIZONTAL
        ) {
            when (axis) {
                // Marker contents stack vertically on an X axis and side by side on a Y axis. The
                // safe calls do nothing if the container id is absent.
                Type.X -> findViewById<LinearLayout>(R.id.llMarkerContainer)?.orientation = VERTICAL
                Type.Y -> findViewById<LinearLayout>(R.id.llMarkerContainer)?.orientation =
                    HORIZONTAL
            }
            findViewById<LinearLayout>(R.id.llMarkerContainer)?.layoutDirection = direction
        }

        fun setText(
            markerText: String
        ) {
            findViewById<TextLabel>(R.id.tlMarkerText)?.text = markerText
        }
    }
}
