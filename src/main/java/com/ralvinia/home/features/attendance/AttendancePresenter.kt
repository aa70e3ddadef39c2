/*
 * Loads today's bookings for a guardian, turns them into one attendance entry per active child,
 * and pushes that list to the attached view. getBookingAttendances asks SputnikClient for the
 * day's bookings away from the main thread and builds the list in its callback. It then updates
 * the view on the UI thread. The child filter is read only when results arrive, so setChildFilter
 * can change it while a load is running. Every view call is null-safe, so a load that finishes
 * after detachView changes state but draws nothing.
 */
package com.ralvinia.home.features.attendance

import com.velralin.model.Child
import com.velralin.model.EnumChildStatus
import com.velralin.model.ParentGuardian
import com.velralin.model.bookings.BookingGraph
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.attendance.ChildAttendance
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import com.ralvinia.home.model.mapper.ChildAttendanceMapper
import com.ralvinia.home.model.mapper.toBookingSummary
import com.ralvinia.home.sputnik.SputnikClient

class AttendancePresenter {
    /**
     * Null while detached; every call goes through ?., so updates made without a view are dropped.
     */
    private var view: IAttendanceView? = null

    /**
     * Last loaded list, unfiltered and sorted by child name; the filter is applied only when the
     * view is updated.
     */
    internal var childAttendances: List<ChildAttendance> = emptyList()
    internal var selectedChildFilter: Child? = null

    fun setView(view: IAttendanceView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun getBookingAttendances(
        parentGuardian: ParentGuardian,
        showLoadingView: Boolean
    ) {
        val dateString = DateUtilities.getToday("yyyy-MM-dd")
        val dateStartAndEnd = DateUtilities.getDateStartAndEndTimeForDate(dateString, "yyyy-MM-dd'T'HH:mm:ss'Z'", true)
        // The loading view is shown only inside this block, so it appears only once both range
        // bounds reach the block.
        LanguageUtilities.safeLet(dateStartAndEnd.first, dateStartAndEnd.second) { startDate, endDate ->
            view?.setLoadingViewVisiblity(showLoadingView)
            doAsync {
                SputnikClient.getBookingsForDateRange(startDate, endDate) { bookings, error ->
                    bookings?.let {
                        val bookingSummaries = it.map { booking -> (booking as BookingGraph).toBookingSummary(parentGuardian) }
                        // Children with no bookings are absent from this map and get an empty list
                        // below, so every active child gets an entry.
                        val bookingSummaryMap = bookingSummaries.groupBy { it.childFkey }
                        val attendenceMap: MutableMap<Child, List<BookingSummary>> = mutableMapOf()
                        parentGuardian.children
                            .filter { it.status() == EnumChildStatus.ACTIVE }
                            .forEach {
                                attendenceMap[it] = bookingSummaryMap[it.fkey] ?: emptyList()
                            }
                        childAttendances = ChildAttendanceMapper.convertBookingsToChildAttendances(attendenceMap)
                        // Kotlin's sortedBy puts entries with a null child or name first.
                        childAttendances = childAttendances.sortedBy { attendance -> attendance.child?.fullName }
                        uiThread {
                            val isMobileBookingsEnabled = FeatureAccessController.isMobileBookingsEnabled()
                            view?.setLoadingViewVisiblity(false)
                            view?.setEmptyViewVisibility(childAttendances.isEmpty())
                            // Copied to a local so the smart cast to non-null holds inside the
                            // filter lambda.
                            val selectedChild = selectedChildFilter
                            if (selectedChild != null) {
                                // Has been provided a sibling view filter.
                                val filtered = childAttendances.filter { attendance ->
                                    attendance.child?.fkey == selectedChild.fkey
                                }
                                view?.updateRecylcerView(filtered)
                                decideSignInButtonText(filtered)
                                // With mobile bookings off, the button is active only when the
                                // chosen child's first entry has a booking; with them on, whenever
                                // any entry matches.
                                view?.updateSignInButtonActiveState(
                                    filtered.firstOrNull()?.booking != null && !isMobileBookingsEnabled ||
                                            isMobileBookingsEnabled && filtered.isNotEmpty()
                                )
                            } else {
                                view?.updateRecylcerView(childAttendances)
                                decideSignInButtonText(childAttendances)
                                // The same rule without a filter, except that with mobile bookings
                                // off it checks the raw bookings list rather than the attendances.
                                view?.updateSignInButtonActiveState(
                                    bookings.isNotEmpty() && !isMobileBookingsEnabled ||
                                            isMobileBookingsEnabled && childAttendances.isNotEmpty()
                                )
                            }
                        }
                    }
                    // On error only the loading view is hidden, and the previous list and button
                    // states stay; if both values arrive, both branches run.
                    error?.let {
                        uiThread {
                            view?.setLoadingViewVisiblity(false)
                        }
                    }
                }
            }
        }
    }

    fun setChildFilter(child: Child) {
        this.selectedChildFilter = child
    }

    fun removeChildFilter() {
        this.selectedChildFilter = null
    }

    /**
     * Sets the combined label first and switches to sign-out only when exactly one entry is shown
     * and its latest attendance type is SIGNED_IN. For example, two children who are both signed
     * in still get the combined sign-in/out label.
     */
    internal fun decideSignInButtonText(
        childAttendances: List<ChildAttendance>
    ) {
        view?.updateSignInButtonLabel(R.string.attendance_sign_in_out)
        if (childAttendances.size == 1
            && childAttendances.first().booking?.getLatestAttendanceType() == BookingAttendanceType.SIGNED_IN
        ) {
            view?.updateSignInButtonLabel(R.string.attendance_sign_out)
        }
    }
}
