/*
 * Contract for chart view holders: graph setup, event data, accent colour.
 */
package com.ralvinia.home.features.health.charts.interfaces

import model.Event

interface IGraphViewHolder {
    fun setupGraph()
    fun addGraphData(events: List<Event>)
    fun addAccentColor(colorRes: Int)
}
