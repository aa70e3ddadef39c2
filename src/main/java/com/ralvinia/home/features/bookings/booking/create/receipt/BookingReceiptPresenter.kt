/*
 * Turns the result of a booking submission into receipt-screen state. setItems stores a mixed list
 * of SuggestionSummary and NewBookingRequest entries. It then immediately pushes the error banner,
 * the confirmation-card counts, the request message and the list, newest first, to the attached
 * view. Every count is worked out again on each update by filtering that list by type and
 * creationStatus. Every view and context call is null-safe, so setView and setContext must come
 * before setItems for anything to appear or for any string to resolve.
 */
package com.ralvinia.home.features.bookings.booking.create.receipt

import android.content.Context
import com.ralvinia.home.R
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.home.model.enums.bookings.EnumBookingCreationStatus

class BookingReceiptPresenter {

    // Passed in
    private var context: Context? = null
    private var view: IBookingReceiptView? = null

    // Data
    private var selectedItems: MutableList<Any> = mutableListOf()

    // Data Flow In (From view)
    fun setView(view: IBookingReceiptView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    /**
     * The list is kept by reference and sorted in place by updateView, so the caller's own list
     * ends up reordered newest first.
     */
    fun setItems(selectedItems: MutableList<Any>) {
        this.selectedItems = selectedItems
        updateView()
    }

    fun setContext(context: Context) {
        this.context = context
    }

    private fun updateView() {

        // Top level errors sections
        val errorCount = getErrorCount()
        // The banner has three cases: no errors, exactly one error (show that error's own text),
        // or several errors (show one generic message).
        when (errorCount) {
            0 -> view?.setTopLevelErrorVisibility(false)
            1 -> {
                // show specific error message
                val errorMessage = getInternalErrorMessage()
                    ?: context?.getString(R.string.booking_error_top_level_multiple) ?: ""
                view?.showTopLevelErrorMessage(errorMessage)
            }
            else -> {
                // show generic error message
                view?.showTopLevelErrorMessage(
                    context?.getString(R.string.booking_error_top_level_multiple) ?: ""
                )
            }
        }

        // Confirmation Card
        val bookings = getSuccessfulBookingCount()
        // Each SUCCESS suggestion falls into exactly one of the two counts. Example: three
        // successful suggestions (one normal, one converted, one with availableCount 0) plus one
        // successful NewBookingRequest give bookings 1 and requests 3.
        val requests = getSuccessfulRequestCount()
        view?.updateCardView(bookings, requests)

        // Booking request
        view?.bookingRequestsMessage(requests)

        // Recycler view
        view?.updateRecyclerView(selectedItems)

        // Sort by timestamp, newest first
        if (selectedItems.size > 1) {
            // Descending by getSortingField, so the largest timestamp comes first. The sort only
            // runs when there are at least two items to order.
            selectedItems.sortByDescending { getSortingField(it) }
        }

        view?.updateRecyclerView(selectedItems.toList())
    }

    private fun getErrorCount(): Int {

        // An error is counted for each suggestion with a non-null error action and for each
        // request whose status is FAILURE.
        val selectedItemErrorCount = selectedItems
            .filterIsInstance<SuggestionSummary>()
            .count { it.getErrorAction() != null }
        val unsuccessfulBookingRequests = getFailedBookingRequests().count()
        return selectedItemErrorCount + unsuccessfulBookingRequests
    }

    private fun getSuccessfulBookingCount(): Int {
        return selectedItems
            .filterIsInstance<SuggestionSummary>()
            .count {
                // A successful suggestion counts as a real booking only when it was not turned
                // into a request and still had space (availableCount above zero).
                it.creationStatus == EnumBookingCreationStatus.SUCCESS
                    && !it.isConvertedToRequest
                    && it.availableCount > 0
            }
    }

    private fun getSuccessfulRequestCount(): Int {
        val requestsCreatedAutomatically = selectedItems
            .filterIsInstance<SuggestionSummary>()
            .count {
                // These are the successful suggestions left out of the booking count: those
                // converted to a request or with no space left.
                it.creationStatus == EnumBookingCreationStatus.SUCCESS
                    && (it.isConvertedToRequest
                        || it.availableCount <= 0)
            }

        val requestsCreatedFromUserSelection = selectedItems
            .filterIsInstance<NewBookingRequest>()
            .count {
                it.creationStatus == EnumBookingCreationStatus.SUCCESS
            }

        return requestsCreatedAutomatically + requestsCreatedFromUserSelection
    }

    /**
     * Items of any other type rank as 0, so the descending sort places them after entries with
     * positive timestamps.
     */
    private fun getSortingField(any: Any): Long {
        return when (any) {
            is SuggestionSummary -> {
                any.getTimestamp()
            }
            is NewBookingRequest -> {
                any.getTimestamp()
            }
            else -> {
                0L
            }
        }
    }

    private fun getInternalErrorMessage(): String? {

        // Reads the message from the second component of the first suggestion's error action.
        // Later errors are ignored.
        return selectedItems
            .filterIsInstance<SuggestionSummary>()
            .firstOrNull { it.getErrorAction() != null }
            ?.getErrorAction()?.second?.message
    }

    private fun getFailedBookingRequests(): List<NewBookingRequest> {

        // Only FAILURE counts as a failed request. Any other non-SUCCESS status is neither an
        // error nor a success here.
        return selectedItems
            .filterIsInstance<NewBookingRequest>()
            .filter { it.creationStatus == EnumBookingCreationStatus.FAILURE }
    }
}
