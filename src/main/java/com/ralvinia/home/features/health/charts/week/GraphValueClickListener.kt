/*
 * Callback receiving the events behind a tapped graph bar, possibly null.
 */
package com.ralvinia.home.features.health.charts.week

import model.Event

interface GraphValueClickListener {
    fun onGraphValueClicked(eventList: List<Event>?)
}
