package com.ralvinia.stardust.components.organisms

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.graphs.LineDrawable
import com.ralvinia.stardust.components.atoms.graphs.LinearGraph
import com.ralvinia.stardust.components.molecules.GraphAxis
import com.ralvinia.stardust.extensions.setIsVisible
import com.ralvinia.stardust.utilities.GraphEntry
import com.ralvinia.stardust.utilities.charting.IMarkerUnitConversion

/**
 * A timeline: entries and lines on a [LinearGraph] above an x axis of interval markers, with an
 * optional line marking the current time.
 */
class TimelineGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val graph: LinearGraph
    private val axis: GraphAxis
    private val currentTimeIndicator: View

    init {
        val view = inflate(context, R.layout.stardust_timeline_graph_view, this)
        graph = view.findViewById(R.id.lgTimelineGraph)
        axis = view.findViewById(R.id.gaTimelineAxis)
        currentTimeIndicator = view.findViewById(R.id.vCurrentTimeIndicator)
        graph.attachXAxis(axis)
    }

    /**
     * @param currentTimeBias where the current time falls between graphMin (0) and graphMax (1);
     * the indicator shows only within that range.
     */
    fun setupGraph(
        graphMin: Int,
        graphMax: Int,
        xAxisIntervals: Int,
        showCurrentTimeIndicator: Boolean,
        currentTimeBias: Float
    ) {
        graph.setMinAndMax(graphMin, graphMax)
        graph.setNumberOfIntervals(xAxisIntervals)
        currentTimeIndicator.setIsVisible(showCurrentTimeIndicator && currentTimeBias in 0f..1f)
        (currentTimeIndicator.layoutParams as LayoutParams).horizontalBias = currentTimeBias
        // The graph spans from the first to the last axis marker, so entries line up with them.
        post {
            val entryRadius = graph.getGraphEntryWidth() / 2
            (graph.layoutParams as LayoutParams).apply {
                marginStart = (axis.getFirstMarkerCenterX() - entryRadius).toInt()
                marginEnd = (axis.width - axis.getLastMarkerCenterX() - entryRadius).toInt()
            }
            graph.requestLayout()
        }
    }

    fun setUnitConverter(converter: IMarkerUnitConversion) {
        axis.setUnitConvertor(converter)
    }

    fun setGraphEntries(entries: List<GraphEntry>, lines: List<LineDrawable>) {
        graph.setEntries(entries, lines)
        graph.invalidate()
    }

    fun setAccentColor(colorRes: Int) {
        currentTimeIndicator.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}
