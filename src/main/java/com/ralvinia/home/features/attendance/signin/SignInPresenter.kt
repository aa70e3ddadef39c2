/*
 * Presenter for a screen where a guardian signs children in or out of a service. It loads
 * attendable bookings into one row per active child, tracks which rows the user toggled, and
 * updates the bottom button to match. On confirm it sends the changes in three chained phases:
 * sign-ins, then sign-outs, then new casual bookings from suggestions, then the completion view.
 * The phases share childAttendanceList, and results are written back onto its rows as
 * creationStatus. Call setView before use; after detachView, view calls do nothing because each
 * one goes through view?.
 */
package com.ralvinia.home.features.attendance.signin

import android.content.Context
import com.velralin.bookings.BookingErrorParser
import com.velralin.model.Child
import com.velralin.model.EnumChildStatus
import com.velralin.model.Service
import com.velralin.model.bookings.BookingError
import com.velralin.model.bookings.BookingGraph
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticsLogAttendanceSignIn
import com.ralvinia.home.common.firebase.events.AnalyticsLogAttendanceSignOut
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.model.classes.attendance.ChildAttendance
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import com.ralvinia.home.model.enums.bookings.EnumBookingCreationStatus
import com.ralvinia.home.model.mapper.ChildAttendanceMapper
import com.ralvinia.home.model.mapper.toBookingSummary
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import java.util.TimeZone
import model.errors.NetworkError

class SignInPresenter {

    /**
     * Nullable so that async callbacks finishing after detachView reach no view; every use is a
     * safe call.
     */
    private var view: ISignInView? = null

    private val getParentGuardianObjectUseCase = GetParentGuardianObjectUseCase(ParentGuardianRepository())

    /**
     * Stays null until setChildAttendanceList runs. Its rows are mutated in place by toggles,
     * resets and send results, so rows the view holds see the same changes.
     */
    private var childAttendanceList: List<ChildAttendance>? = null

    /**
     * Every sign-in, sign-out and casual request needs this token; while it is null, each row sent
     * is marked FAILURE by skipFailed.
     */
    private var locationToken: String? = null

    private var service: Service? = null

    /**
     * While true, the bottom-button updates in the updateStateFor methods are skipped, so the
     * button stays as the completion view set it.
     */
    private var isAttendanceFlowCompleted = false

    fun isAttendanceFlowCompleted() = isAttendanceFlowCompleted

    fun setAttendanceFlowCompleted(value: Boolean) {
        isAttendanceFlowCompleted = value
    }

    fun setView(view: ISignInView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    /**
     * Also pushes the service name and logo, so a list that arrives after setService still shows
     * them.
     */
    fun setChildAttendanceList(childAttendanceList: List<ChildAttendance>) {
        this.childAttendanceList = childAttendanceList
        setServiceInfo()
        updateView()
    }

    fun setLocationToken(locationToken: String) {
        this.locationToken = locationToken
    }

    /**
     * Name and logo reach the view only if one is attached now; the list is not refreshed.
     */
    fun setService(service: Service) {
        this.service = service
        setServiceInfo()
    }

    /**
     * Returns without a request when no guardian object is available. Bookings are mapped to
     * summaries with the guardian and grouped by child fkey.
     */
    fun getAttendableBookings(serviceFkey: String) {
        val guardian = getParentGuardianObjectUseCase.execute() ?: return

        doAsync {
            SputnikClient.getAttendableBookingsForServiceFkey(serviceFkey){
                    list, error ->
                error?.let { err -> uiThread { handleError(err) } }
                list?.let { bookingGraphs ->
                    val attendances = bookingGraphs.map { bookingGraph -> (bookingGraph as BookingGraph).toBookingSummary(guardian) }
                        .groupBy { bookingSummary -> bookingSummary.childFkey }

                    val mapOfChildAndBookings = mutableMapOf<Child, List<BookingSummary>>()
                    // Only ACTIVE children get rows, and one with no bookings still gets an empty
                    // list. Example: active A with two bookings, active B with none and inactive C
                    // give {A: 2 summaries, B: empty}.
                    guardian.children.filter { it.status() == EnumChildStatus.ACTIVE }
                        .forEach { child ->
                            if(attendances.containsKey(child.fkey)) {
                                mapOfChildAndBookings[child] =
                                    attendances[child.fkey].orEmpty()
                            } else {
                                mapOfChildAndBookings[child] = emptyList()
                            }
                        }

                    val childAttendances = ChildAttendanceMapper.convertBookingsToChildAttendances(mapOfChildAndBookings)

                    // The row list is stored and rendered, then handed to the view as well, all on
                    // the UI thread.
                    uiThread {
                        setChildAttendanceList(childAttendances)
                        view?.updateChildAttendances(childAttendances)
                    }

                }
            }
        }

    }

    /**
     * An invalid-service BookingError shows the no-service state, and any other BookingError shows
     * its message. A NetworkError shows its message only when it is non-null, and other Error
     * types are ignored.
     */
    private fun handleError(err: Error) {
        if (err is BookingError) {
            if (err.code == BookingErrorParser.BookingErrorCode.ATTENBABLE_BOOKING_ERROR_INVALID_SERVICE.code) {
                view?.setNoServiceAvailable()
            } else {
                view?.setErrorMessage(err.message)
            }
        } else if (err is NetworkError) {
            err.message?.let {
                view?.setErrorMessage(it)
            }
        }
    }

    private fun setServiceInfo() {
        service?.name?.let { view?.setServiceName(it) }
        service?.image?.let { view?.setServiceLogo(it) }
    }

    /**
     * Button state is computed first, then the list is re-sorted by child full name (null names
     * sort first) and re-rendered.
     */
    private fun updateView() {
        updateStateForSingleChild()
        childAttendanceList = childAttendanceList?.sortedBy { it.child?.fullName }
        childAttendanceList?.let { view?.updateRecyclerView(it) }
    }

    /**
     * A row with a booking toggles its changed flag. A row with only a suggestion drops it and is
     * unmarked. A row with neither opens the suggestion picker, which is expected to attach one.
     */
    fun onAttendanceStateChanged(item: ChildAttendance) {
        if (item.booking != null) {
            item.hasChangedAttendanceState = !item.hasChangedAttendanceState
            updateView()
        } else if (item.suggestion != null) {
            item.suggestion = null
            item.hasChangedAttendanceState = false
            updateView()
        } else {
            view?.showSuggestionFragment(item)
        }
    }

    /**
     * False when the list is null.
     */
    private fun checkAttendanceStateHasChanged(): Boolean {
        return childAttendanceList?.any { it.hasChangedAttendanceState } ?: false
    }

    /**
     * With exactly one row, that row is always marked changed, so confirming sends it without a
     * tap. The button depends on whether the row has a booking. Any other count, including zero or
     * a null list, uses the multi-child rule.
     */
    private fun updateStateForSingleChild() {
        if (childAttendanceList?.size == 1) {
            val childAttendance = childAttendanceList?.first()

            childAttendance?.hasChangedAttendanceState = true

            if (childAttendance?.hasBooking() == true || childAttendance?.hasSuggestion() == true ) {
                childAttendance.booking?.let { updateStateForSingleChildWithBooking(it) }
            } else {
                updateStateForSingleChildWithNoBooking()
            }
        } else {
            updateStateForMultipleChildren()
        }
    }

    /**
     * Confirm is enabled only once at least one row has been toggled.
     */
    private fun updateStateForMultipleChildren() {
        if(!isAttendanceFlowCompleted) {
            view?.setBottomButtonTitle(R.string.confirm)
            view?.activateConfirmButton(checkAttendanceStateHasChanged())
        }
    }

    private fun updateStateForSingleChildWithNoBooking() {
        if(!isAttendanceFlowCompleted) {
            view?.activateConfirmButton(false)
            view?.setBottomButtonTitle(R.string.attendance_select_suggestion)
        }
    }

    /**
     * The title follows the latest attendance by timestamp: last SIGNED_IN offers sign-out, last
     * SIGNED_OUT offers sign-in. With no attendances the button is enabled but its title is left
     * unchanged.
     */
    private fun updateStateForSingleChildWithBooking(booking: BookingSummary) {
        if(!isAttendanceFlowCompleted) {
            view?.activateConfirmButton(true)
            booking.attendances?.maxByOrNull {attendance -> attendance.timestamp }
                ?.bookingAttendanceType?.let { bookingAttendanceType ->
                    when (bookingAttendanceType) {
                        BookingAttendanceType.SIGNED_IN ->
                            view?.setBottomButtonTitle(R.string.sign_out_future)
                        BookingAttendanceType.SIGNED_OUT ->
                            view?.setBottomButtonTitle(R.string.sign_in_future)
                    }
                }
        }
    }

    /**
     * Clears toggles and suggestions but keeps creationStatus and does not refresh the view.
     */
    fun resetChildAttendanceListState() {
        childAttendanceList?.forEach {
            it.hasChangedAttendanceState = false
            it.suggestion = null
        }
    }

    /**
     * Only toggled rows are sent. A row joins the sign-in phase when it is signed out, or when it
     * has a booking with no attendances yet. Example: changed X (signed out), Y (signed in) and Z
     * (suggestion only) give a sign-in for X, a sign-out for Y and a casual booking for Z. Nothing
     * happens when the list is null.
     */
    fun sendAttendances(context: Context) {
        childAttendanceList?.filter { it.hasChangedAttendanceState }?.let { changedAttendances ->
            val signingIns = changedAttendances.filter { it.hasSignedOut() || (it.hasBooking() && !it.hasAttendances()) }

            if (signingIns.isNotEmpty()) {
                sendSignIns(context, signingIns, 0) {
                    getSigningOutChildren(context, changedAttendances)
                }
            } else {
                getSigningOutChildren(context, changedAttendances)
            }
        }
    }

    private fun getSigningOutChildren(context: Context, changedAttendances: List<ChildAttendance>) {
        // The creationStatus check keeps out rows already handled in the sign-in phase, whose
        // attendances were just refreshed.
        val signingOuts = changedAttendances.filter { it.hasSignedIn() && (it.creationStatus == null) }

        if (signingOuts.isNotEmpty()) {
            sendSignOuts(context, signingOuts, 0) {
                getCasualAttendance(context, changedAttendances)
            }
        } else {
            getCasualAttendance(context, changedAttendances)
        }
    }

    /**
     * Sends one request at a time: the next call starts from the previous callback, and completion
     * runs on the UI thread after the last index. Callers pass a non-empty list and index 0.
     */
    internal fun sendSignIns(context: Context, signingIns: List<ChildAttendance>, index: Int, completion: () -> Unit) {
        val attendance = signingIns[index]

        // A null result from safeLet (booking fkey, token or guardian missing) sends nothing and
        // hands the row to skipFailed.
        LanguageUtilities.safeLet(attendance.booking?.fkey, locationToken, getParentGuardianObjectUseCase.execute()) {
                bookingFKey, geoLocationToken, parentGuardian ->
            doAsync {
                SputnikClient.signInToBooking(bookingFKey, geoLocationToken) { graph, error ->
                    logSignInAnalytic.execute(context, error)
                    // On success the row's booking takes the returned attendances, so the
                    // completion list shows the new state. An error is checked afterwards, so it
                    // sets FAILURE even if a graph also came back.
                    if(graph is BookingGraph) {
                        graph.toBookingSummary(parentGuardian)?.let {
                            attendance.booking?.attendances = it.attendances
                            setCreationStatus(attendance, true)
                        }
                    }
                    if(error != null) { setCreationStatus(attendance, false) }
                    // The chain moves on whether this request succeeded or failed.
                    if (index < signingIns.size - 1) {
                        sendSignIns(context, signingIns, index + 1, completion)
                    } else {
                        uiThread {
                            completion.invoke()
                        }
                    }
                }
            }
        } ?: skipFailed(attendance, index < signingIns.size - 1, completion) { sendSignIns(context, signingIns, index + 1, completion) }
    }

    /**
     * Same sequential chain as sendSignIns, but using the sign-out request and analytics.
     */
    internal fun sendSignOuts(context: Context, signingOuts: List<ChildAttendance>, index: Int, completion: () -> Unit) {
        val attendance = signingOuts[index]

        LanguageUtilities.safeLet(attendance.booking?.fkey, locationToken, getParentGuardianObjectUseCase.execute()) {
                bookingFKey, geoLocationToken, parentGuardian ->
            doAsync {
                SputnikClient.signOutOfBooking(bookingFKey, geoLocationToken) { graph, error ->
                    logSignOutAnalytic.execute(context, error)
                    if(graph is BookingGraph) {
                        graph.toBookingSummary(parentGuardian)?.let {
                            attendance.booking?.attendances = it.attendances
                            setCreationStatus(attendance, true)
                        }
                    }
                    if(error != null) { setCreationStatus(attendance, false) }
                    if (index < signingOuts.size - 1) {
                        sendSignOuts(context, signingOuts, index + 1, completion)
                    } else {
                        uiThread { completion.invoke() }
                    }
                }
            }
        } ?: skipFailed(attendance, index < signingOuts.size - 1, completion) { sendSignOuts(context, signingOuts, index + 1, completion) }
    }

    /**
     * Rows with a pending suggestion have no booking yet, so a new booking is created for each.
     */
    private fun getCasualAttendance(context: Context, changedAttendances: List<ChildAttendance>) {
        val newAttendances = changedAttendances.filter { it.suggestion != null }

        if (newAttendances.isNotEmpty()) {
            sendCasualAttendance(context, newAttendances, 0) { setCompletionView() }
        } else {
            setCompletionView()
        }
    }

    /**
     * Sorts again by name, then shows the error header if any row is FAILURE and the success
     * animation otherwise. In both cases it enables a close button.
     */
    private fun setCompletionView() {
        childAttendanceList = childAttendanceList?.sortedBy { it.child?.fullName }

        childAttendanceList?.let {
            view?.setSignInCompletionRecyclerView(it)
            if (it.any { attendance -> attendance.creationStatus == EnumBookingCreationStatus.FAILURE }) {
                view?.setErrorIconToHeader()
            } else {
                view?.setSignInCompleteAnimation()
            }

        }

        view?.setViewActiveState(true, R.string.close)
    }

    /**
     * The suggestion's local date and times are turned into UTC ISO strings. Example: 08:30:00 in
     * a zone ten hours ahead of UTC becomes 22:30:00 of the previous day with a trailing Z.
     */
    internal fun sendCasualAttendance(context: Context, newBookings: List<ChildAttendance>, index: Int, completion: () -> Unit) {
        val attendance = newBookings[index]

        val startDateTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat("${attendance.suggestion?.date} ${attendance.suggestion?.startTime}","yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss'Z'",TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))
        val endDateTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat("${attendance.suggestion?.date} ${attendance.suggestion?.endTime}","yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss'Z'",TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))

        // Child, service, fee and room fkeys, token and guardian must all be present, or the row
        // goes to skipFailed.
        LanguageUtilities.safeLet(attendance.child?.fkey, service?.fkey, attendance.suggestion?.feeFkey, attendance.suggestion?.roomFkey, locationToken, getParentGuardianObjectUseCase.execute()) {
                childFkey, serviceFkey, feeFkey, roomFkey, geoLocationToken, parentGuardian ->
            doAsync {
                SputnikClient.signInToNewBooking(childFkey, serviceFkey, startDateTime, endDateTime, feeFkey, roomFkey, geoLocationToken) {
                        graph, error ->
                    logSignInAnalytic.execute(context, error)

                    if(graph is BookingGraph) {
                        // The new booking summary replaces the row's booking, so the completion
                        // view can show it.
                        attendance.booking = graph.toBookingSummary(parentGuardian)
                        setCreationStatus(attendance, true)
                    }

                    if(error != null) { setCreationStatus(attendance, false) }

                    if (index < newBookings.size - 1) {
                        sendCasualAttendance(context, newBookings, index + 1, completion)
                    } else {
                        uiThread { completion.invoke() }
                    }
                }
            }
        } ?: skipFailed(attendance, index < newBookings.size - 1, completion) { sendCasualAttendance(context, newBookings, index + 1, completion) }
    }

    // A child whose request can't be built is marked failed and the next one is sent, so completion still runs.
    private fun skipFailed(attendance: ChildAttendance, hasNext: Boolean, completion: () -> Unit, sendNext: () -> Unit) {
        setCreationStatus(attendance, false)
        // The last row's completion is also posted through doAsync and uiThread, so it runs on the
        // UI thread like the network path.
        if (hasNext) sendNext() else doAsync { uiThread { completion.invoke() } }
    }

    private fun setCreationStatus(childAttendance: ChildAttendance, isSuccess: Boolean) {
        if (isSuccess) {
            childAttendance.creationStatus = EnumBookingCreationStatus.SUCCESS
        } else {
            childAttendance.creationStatus = EnumBookingCreationStatus.FAILURE
        }
    }

    /**
     * Each logger gets the context and error once per request callback; sign-ins and casual
     * bookings share the sign-in logger.
     */
    private val logSignOutAnalytic: AnalyticsLogAttendanceSignOut = AnalyticsLogAttendanceSignOut()
    private val logSignInAnalytic: AnalyticsLogAttendanceSignIn = AnalyticsLogAttendanceSignIn()

}
