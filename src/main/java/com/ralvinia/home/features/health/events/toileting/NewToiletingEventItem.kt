/*
 * Pairs an event type with a mutable flag marking it selected.
 */
package com.ralvinia.home.features.health.events.toileting

import com.ralvinia.home.model.enums.EnumEventType

data class NewToiletingEventItem(
    val eventType: EnumEventType,
    var isSelected: Boolean,
)
