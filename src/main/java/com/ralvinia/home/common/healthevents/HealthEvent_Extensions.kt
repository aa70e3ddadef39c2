/*
 * Extension properties classify an Event by who logged it and by its action, and a list filter
 * drops nappy-cream events when remote config disables them.
 */
package com.ralvinia.home.common.healthevents

import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.sputnik.type.ChildEventAction

import hodor.authentication.HodorStrategy

import model.Event

val Event.isParentEvent: Boolean
    get() = this.contributors.any {
        // This is true when any contributor's userType matches the Parent name, ignoring case. A
        // null userType never matches, and an empty contributor list gives false.
        HodorStrategy.Parent.name.toLowerCase() == it.userType?.toLowerCase()
    }

val Event.isWakeUpEvent: Boolean
    get() = this.action.equals(EnumEventType.WAKEUP.toString(), ignoreCase = true)

val Event.isQualityEvent: Boolean
    get() = this.action.equals(EnumEventType.SLEPT_WELL.toString(), ignoreCase = true) ||
            this.action.equals(EnumEventType.SLEPT_POORLY.toString(), ignoreCase = true)

val Event.isParentWakeUpEvent: Boolean get() = this.isParentEvent && this.isWakeUpEvent

val Event.isParentQualityEvent: Boolean get() = this.isParentEvent && this.isQualityEvent

fun List<Event>.removeEventsDisabledByRemoteConfig(): List<Event> =
        filter {
            val cacheQuery = RemoteConfigHelper().isNappyCreamEventsEnabled()
            // When the flag is on, every event is kept. When it is off, only NAPPY_CREAM_APPLIED
            // actions are removed.
            !(!cacheQuery &&
                    (it.action.equals(ChildEventAction.NAPPY_CREAM_APPLIED.name, ignoreCase = true)))
        }
