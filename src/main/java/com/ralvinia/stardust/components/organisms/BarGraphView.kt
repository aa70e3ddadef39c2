/*
 * Extends the MPAndroidChart BarChart to draw one gradient-filled data set, with weekday labels
 * along the bottom and value labels on the right axis. Each constructor reads the gradient colors
 * from XML before it configures the axes. Callers pass entries to setDataEntries, which wraps them
 * in a stored data set that later color changes reuse. A dashed average line is drawn only if
 * enableAverageLine(true) was called before setGraphAverage.
 */
package com.ralvinia.stardust.components.organisms

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.ralvinia.stardust.R

class BarGraphView : BarChart {

    constructor(context: Context) : super(context) {
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setup(attrs)
    }

    /**
     * Stored so setStartAndEndBarGradients can recolor bars already shown; it stays null until
     * setDataEntries runs.
     */
    private var currentDataSet: BarDataSet? = null
    private var isAverageLineEnabled = false
    private var barStartGradientColor: Int = 0
    private var barEndGradientColor: Int = 0

    private fun setup(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.BarGraphView).apply {
                // Both colors fall back to the same orange when the attribute is missing, so an
                // unstyled chart shows solid bars rather than a gradient.
                barStartGradientColor = if (hasValue(R.styleable.BarGraphView_barStartGradientColor)) {
                    getColor(R.styleable.BarGraphView_barStartGradientColor, ContextCompat.getColor(context, R.color.color_hull_orange_6))
                } else {
                    ContextCompat.getColor(context, R.color.color_hull_orange_6)
                }
                barEndGradientColor = if (hasValue(R.styleable.BarGraphView_barEndGradientColor)) {
                    getColor(R.styleable.BarGraphView_barEndGradientColor, ContextCompat.getColor(context, R.color.color_hull_orange_6))
                } else {
                    ContextCompat.getColor(context, R.color.color_hull_orange_6)
                }
                recycle()
            }
        }

        // An empty description and a disabled legend leave only the bars and the axes.
        description.text = ""
        setDrawGridBackground(false)
        legend?.isEnabled = false

        // Must come after the attribute read, because the X axis line color is taken from
        // barStartGradientColor.
        setupXAxis()
        setupYAxis()
    }

    private fun setupXAxis() {
        xAxis?.valueFormatter = DaysValueFormatter()
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.textColor = ContextCompat.getColor(context, R.color.color_cosmic_shade_3)
        xAxis?.axisLineColor = barStartGradientColor
        xAxis?.setDrawGridLines(false);
    }

    private fun setupYAxis() {
        axisLeft?.isEnabled = false
        axisLeft?.axisMinimum = 0f
        axisRight?.textColor = ContextCompat.getColor(context, R.color.color_cosmic_shade_3)
        axisRight?.gridColor = ContextCompat.getColor(context, R.color.color_cosmic_shade_7)
        // Right-axis labels are spaced at least 5 units apart, for example 0, 5, 10.
        axisRight?.granularity = 5f;
        axisRight?.setDrawAxisLine(false)
        axisRight?.axisMinimum = 0f;
        axisRight?.setDrawZeroLine(false);

        // Custom Y-axis label formatter
        axisRight?.valueFormatter = IAxisValueFormatter { value, _ ->
            // Hide the 0 label and show other values as whole numbers
            if (value == 0f) "" else "${value.toInt()}"
        }
    }

    inner class DaysValueFormatter : IAxisValueFormatter {
        val daysOfWeek = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            // The value is truncated and used as an index, so x positions must lie between 0 and 6
            // with 0 as Mon; for example 2.0 gives "Wed".
            return daysOfWeek[value.toInt()]
        }
    }

    inner class DurationValueFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            // toInt truncates, so 7.9 gives "7h".
            return "${value.toInt()}h"
        }
    }

    fun setValueType(valueType: ValueType) {
        // Count leaves the current right-axis formatter in place; only Duration replaces it.
        when (valueType) {
            ValueType.Count -> {
            }
            ValueType.Duration -> {
                axisRight?.valueFormatter = DurationValueFormatter()
            }
        }
    }

    fun enableAverageLine(isEnabled: Boolean) {
        isAverageLineEnabled = isEnabled
    }

    fun isAverageLineEnabled(): Boolean {
        return isAverageLineEnabled
    }

    fun setDataEntries(barData: List<BarEntry>) {
        // The label is empty because the legend is disabled, and values above the bars are hidden.
        currentDataSet = BarDataSet(barData, "").apply {
            setGradientColor(barStartGradientColor, barEndGradientColor)
            setDrawValues(false)
        }
        updateDataSet()
    }

    fun setGraphAverage(average: Float) {
        // If the line is disabled or the average is zero or negative, any existing limit line
        // stays as it is.
        if (isAverageLineEnabled && average > 0f) {
            val limitLine = LimitLine(average, "").apply {
                enableDashedLine(5f, 5f, 0f)
                lineColor = ContextCompat.getColor(context, R.color.color_cosmic_shade_3)
            }
            // Clears the previous line so only one average line stays on the axis.
            axisRight?.removeAllLimitLines()
            axisRight?.addLimitLine(limitLine)
        }
    }

    fun setStartAndEndBarGradients(startColor: Int, endColor: Int) {
        barStartGradientColor = startColor
        barEndGradientColor = endColor
        // If no data exists yet, only the stored colors change; setDataEntries applies them when
        // it builds the set.
        currentDataSet?.setGradientColor(barStartGradientColor, barEndGradientColor)

        // Set the X-axis line color to match the start gradient color
        xAxis?.setDrawAxisLine(true);
        xAxis?.axisLineColor = barStartGradientColor

        updateDataSet()
    }

    private fun updateDataSet() {
        currentDataSet?.let {
            // Each call wraps the stored set in a new BarData. A barWidth of 0.15 is in x-axis
            // units, so each bar fills 15 percent of the gap between neighbouring days.
            data = BarData(it)
            data.barWidth = 0.15f
        }

        // Runs even when no set exists. notifyDataSetChanged recomputes the chart from its current
        // data, and invalidate schedules a redraw.
        notifyDataSetChanged()
        invalidate()
    }

    enum class ValueType {
        Count, Duration
    }
}
