package com.ralvinia.stardust.components.atoms.graphs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.molecules.GraphAxis
import com.ralvinia.stardust.utilities.GraphEntry
import com.ralvinia.stardust.utilities.LinearGraphUtilities
import kotlin.math.roundToInt

/**
 * A custom view which displays a series of [GraphEntry]s on a straight line
 */
class LinearGraph : View, GraphPointMapper {

    /**
     * The data points to be displayed in the chart
     */
    private var entriesList: List<GraphDrawable> = listOf()


    private var centerY: Int = 0

    /**
     * Converts values between the configured minimum and maximum into x axis positions
     */
    private var chartingConverter: LinearGraphUtilities = LinearGraphUtilities(0,0)

    /**
     * The paint handed to the drawables when rendering the graph entries
     */
    private val entryPaint = Paint()

    /**
     * The radius of each graph entry in px, default [DEFAULT_CIRCLE_RADIUS]
     */
    private var legacyCircleRadiusPx: Float = DEFAULT_CIRCLE_RADIUS

    /**
     * The radius given through [setCircleRadiusPx], which takes the place of the resource radius
     */
    private var customCircleRadiusPx: Float? = null
    private var graphScaleFactor: Float = 1f


    /**
     * The axis to draw under
     */
    private var xAxis: GraphAxis? = null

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

    /**
     * With null attrs only the posted reload runs, so code-created instances keep the default
     * background.
     */
    private fun setup(attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.LinearGraph)

            if (ta.hasValue(R.styleable.LinearGraph_chartBackground)) {
                setBackgroundColor(ta.getColor(R.styleable.LinearGraph_chartBackground,
                    resources.getColor(R.color.color_cosmic_shade_7)))
            }
            // The TypedArray must be recycled once its values are read.
            ta.recycle()
        }
        // Deferred so that height has been set by layout before centerY is computed. This also
        // reloads the radius, keeping any earlier setCircleRadiusPx value.
        post {
            reloadGraph()
        }
    }

    private fun readAndSetLegacyCircleRadius() {
        legacyCircleRadiusPx = customCircleRadiusPx ?: resources.getDimension(R.dimen.timeline_graph_circle_radius)
    }

    /**
     * Set the entries for this Graph
     *
     * @param entries data points to be placed
     * @param extraEntries additional artifacts that can't be constructed from GraphEntries
     */
    fun setEntries(entries: List<GraphEntry>, extraEntries: List<GraphDrawable> = emptyList()) {
        // Each CircleDrawable takes the radius current at creation, so the radius (the custom one
        // if set, else the resource one) is read first.
        readAndSetLegacyCircleRadius()
        // Extra entries go after the circles, and onDraw walks the list in reverse, so they are
        // drawn first and appear beneath the circles.
        entriesList = entries.map {
            CircleDrawable(
                it.x,
                0,
                legacyCircleRadiusPx,
                it.dotColor
            ).also { drawable -> drawable.iconBitmap = it.dotImageBitmap }
        } + extraEntries
    }


    /**
     * Draws the specified collection of points, as-is. This facilitates the use of
     * [GraphDrawable]s not derived from [GraphEntry]
     *
     * @param entries the set of points to draw
     */
    fun setDrawEntries(entries: List<GraphDrawable>) {
        readAndSetLegacyCircleRadius()
        entriesList = entries
    }

    /**
     * Overrides the previously specified Circle Radius
     *
     * @param radiusPx the circle radius in pixels
     */
    fun setCircleRadiusPx(radiusPx: Float) {
        // The scale factor is applied once, at call time. Calling setScaleFactor later does not
        // rescale this radius.
        legacyCircleRadiusPx = radiusPx * graphScaleFactor
        customCircleRadiusPx = legacyCircleRadiusPx
        // Circles already in the graph take the new radius too, so they are drawn as mapped.
        entriesList.filterIsInstance<CircleDrawable>().forEach { it.circleRadiusPx = legacyCircleRadiusPx }
    }

    /**
     * Scales the entire graph, for example to accommodate scaling axis.
     * Not intended for standard use - use [setCircleRadiusPx] for specific size changes
     */
    fun setScaleFactor(scaleFactor: Float) {
        graphScaleFactor = scaleFactor
    }

    /**
     * Returns the entry exterior width, which can be used to determine how long the axis should be
     */
    fun getGraphEntryWidth() = legacyCircleRadiusPx * 2

    /**
     * Attaches the x axis that receives the interval markers
     */
    fun attachXAxis(axis: GraphAxis) {
        xAxis = axis
    }

    /**
     * Marker positions are read when the posted block in setNumberOfIntervals runs, so limits set
     * before that still take effect.
     */
    fun setMinAndMax(minUnit: Int, maxUnit: Int) {
        chartingConverter.minValue = minUnit
        chartingConverter.maxValue = maxUnit
    }

    /**
     * Sets the number of intervals that will be displayed on the xAxis
     */
    fun setNumberOfIntervals(intervals: Int) {
        xAxis?.setIntervals(intervals)
        post{
            // Integer division, so intervals must be non-zero. For example, 0..1440 with 7
            // intervals gives an increment of 205, and the last marker sits at 1435 rather than
            // 1440.
            val increment = (chartingConverter.maxValue - chartingConverter.minValue) / intervals
            // Inclusive range: n intervals add n + 1 markers, including one at minValue.
            for (i in 0..intervals) {
                addTimeMarker(i, increment)
            }
        }
    }


    /**
     * Adds a time marker for the axis denoting the minutes from start of the date
     * @param distanceIndex the index of the marker
     * @param markerIncrement number of minutes each increment will represent
     */
    private fun addTimeMarker(distanceIndex: Int, markerIncrement: Int) {
        val distance = if (distanceIndex > 0){
            chartingConverter.minValue + (markerIncrement * distanceIndex)
        } else {
            chartingConverter.minValue
        }
        xAxis?.addMarker(distance)
    }

    /**
     * Recalculates the vertical centre from the current height and reloads the circle radius
     * from the resources, unless a custom one was set
     */
    fun reloadGraph() {
        // Before layout the height is 0, so the previous centerY (initially 0) is kept.
        if (height > 0) {
            centerY = (height / 2)
        }
        readAndSetLegacyCircleRadius()
    }

    private val unitScale: Float
        get() {
            // One full diameter is removed so circles at both ends stay inside the view. For
            // example, width 220 and radius 10 leave 200.
            val usableWidth = width - 2 * legacyCircleRadiusPx
            return chartingConverter.getUnitWidth(usableWidth.roundToInt())
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            val drawParams = DrawParams(this, canvas, entryPaint, graphScaleFactor)

            // The first entry is drawn last, so it ends up on top.
            for (circleEntry in entriesList.reversed()) {
                circleEntry.onDraw(drawParams)
            }
        }
    }

    override fun mapGraphX(valueX: Int): Float  {
        // Shifted by one radius to match the diameter removed from the usable width in unitScale.
        return unitScale * chartingConverter.getDistanceFromMinimum(valueX) + getGraphEntryWidth()/2
    }

    override fun mapGraphY(valueY: Int): Float  {
        // The value is ignored, so every entry lies on the horizontal centre line.
        return centerY.toFloat()
    }

    companion object {
        /**
         * The default size of a drawn GraphEntry, in px
         */
        val DEFAULT_CIRCLE_RADIUS = 10f
    }
}
