/*
 * Classifies raw event-type strings by comparing them, ignoring case, with the wire names of
 * chosen EnumEventType constants. Also adds a display formatter and a remote-config filter for
 * toileting events.
 */
package com.ralvinia.home.model.enums

import com.ralvinia.home.helpers.RemoteConfigHelper

/**
 * A null receiver returns false, since no wire name is null.
 */
fun String?.isWakeUpEvent(): Boolean {
    return this.equals(EnumEventType.WAKEUP.toString(), ignoreCase = true)
            || this.equals(EnumEventType.SLEPT_WELL.toString(), ignoreCase = true)
            || this.equals(EnumEventType.SLEPT_POORLY.toString(), ignoreCase = true)
            || this.equals(EnumEventType.REST_END.toString(), ignoreCase = true)
}

fun String?.isSleepingEvent(): Boolean {
    return this.equals(EnumEventType.SLEEPING.toString(), ignoreCase = true)
            || this.equals(EnumEventType.SLEEP_CHECKED.toString(), ignoreCase = true)
}

fun String?.isRestingEvent(): Boolean {
    return this.equals(EnumEventType.REST_START.toString(), ignoreCase = true)
            || this.equals(EnumEventType.REST_CHECK.toString(), ignoreCase = true)
}

fun EnumEventType.getFormattedName(): String {
    // For example, wet_and_soiled becomes "Wet and soiled"; only the first letter is capitalised.
    return this.toString().capitalize().replace("_", newValue = " ", ignoreCase = true)
}

fun List<EnumEventType>.filterByEnabledToiletingEvents(): List<EnumEventType> =
    filter {
        // Drops only NAPPY_CREAM_APPLIED, and only while the nappy cream flag is off; a new helper
        // is created for each element.
        !(!RemoteConfigHelper().isNappyCreamEventsEnabled() && it == EnumEventType.NAPPY_CREAM_APPLIED)
    }
