/*
 * Callback that receives the events behind a clicked item.
 */
package com.ralvinia.home.features.health

import model.Event

interface EventIItemCallBack {
    fun onItemClicked(events: List<Event>)
}
