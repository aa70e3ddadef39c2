/*
 * Callback for a tap on one child's attendance entry.
 */
package com.ralvinia.home.features.attendance

import com.ralvinia.home.model.classes.attendance.ChildAttendance

interface IAttendanceItemClickListener {
    fun onItemClicked(item: ChildAttendance)
}
