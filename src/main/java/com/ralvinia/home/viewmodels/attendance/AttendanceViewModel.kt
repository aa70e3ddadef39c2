/*
 * Holds attendance screen state in a ViewModel with no logic of its own: geolocation text, the
 * chosen child attendance and service, and all child attendances.
 */
package com.ralvinia.home.viewmodels.attendance

import androidx.lifecycle.ViewModel

import com.velralin.model.Service
import com.ralvinia.home.model.classes.attendance.ChildAttendance

class AttendanceViewModel : ViewModel() {

    var geolocation: String? = null

    var selectedChildAttendance: ChildAttendance? = null

    var selectedService: Service? = null

    var childAttendanceList: List<ChildAttendance> = listOf()
}
