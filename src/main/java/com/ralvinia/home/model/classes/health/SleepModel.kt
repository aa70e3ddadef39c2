/*
 * Holds one sleep event: its action, note, date, event time, display time and the attached
 * SleepDetail.
 */
package com.ralvinia.home.model.classes.health

import com.ralvinia.sputnik.type.ChildEventAction
import model.childevents.SleepDetail

data class SleepModel(
    val eventAction: ChildEventAction,
    val note: String,
    val date: String,
    val eventTime: String,
    val displayTime: String,
    val detail: SleepDetail
)
