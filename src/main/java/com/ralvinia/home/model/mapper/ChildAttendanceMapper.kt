/*
 * Flattens a map of children to their booking summaries into a list of ChildAttendance rows. Each
 * booking gets its own row, and a child with no bookings gets one row without a booking. Each
 * row's child is looked up by fkey on the stored parent guardian. It is then overlaid with the
 * non-empty fields of the map's child.
 */
package com.ralvinia.home.model.mapper

import com.velralin.model.Child
import com.ralvinia.home.model.classes.attendance.ChildAttendance
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.repositories.ParentGuardianRepository

object ChildAttendanceMapper {
    /**
     * A null map yields an empty list. Rows follow the map's iteration order, with each child's
     * rows kept together.
     */
    fun convertBookingsToChildAttendances(childBookings: Map<Child, List<BookingSummary>>?): List<ChildAttendance> {
        val convertedAttendances: MutableList<ChildAttendance> = mutableListOf()
        childBookings?.forEach { (child, bookings) ->
            convertedAttendances.addAll(createChildAttendancesForChild(child, bookings))
        }
        return convertedAttendances
    }

    private fun createChildAttendancesForChild(
        child: Child,
        bookings: List<BookingSummary>
    ): List<ChildAttendance> {
        // For example, a child with two bookings gives two rows, and a child with none gives one
        // row whose booking is unset.
        return if (bookings.isEmpty()) {
            val childAttendance = ChildAttendance()
            // If no parent guardian is stored, or it has no child with this fkey, the row's child
            // stays null and setMissingFields is skipped.
            childAttendance.child = ParentGuardianRepository().parentGuardian.value?.getChildByFkey(child.fkey)
            childAttendance.child?.setMissingFields(child)
            listOf(childAttendance)
        } else {
            bookings.map { booking ->
                val childAttendance = ChildAttendance()
                childAttendance.child = ParentGuardianRepository().parentGuardian.value?.getChildByFkey(child.fkey)
                childAttendance.child?.setMissingFields(child)
                childAttendance.booking = booking
                childAttendance
            }
        }
    }
}
