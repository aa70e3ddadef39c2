/*
 * Presenter for a booking summary screen. It keeps the chosen child, the chosen service and the
 * selected items, which are suggestions and booking requests. It sorts those items newest first
 * and passes them to an attached view. createRequests submits the items in three stages:
 * suggestions with availability are booked, then unavailable or flagged suggestions are sent as
 * extra-day requests, then plain requests are sent. Each stage uploads one item at a time by
 * index, recording each response as that item's creation status, and starts the next stage from
 * the UI thread after its last callback. The view shows the receipt once all stages finish.
 */
package com.ralvinia.home.features.bookings.booking.create.summary

import com.velralin.model.Child
import com.velralin.model.Service
import com.velralin.model.bookings.BookingError
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.features.bookings.ICreatableBooking
import com.ralvinia.home.features.bookings.booking.BookingErrorHandler
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.home.model.enums.bookings.EnumBookingCreationStatus
import com.ralvinia.home.model.enums.bookings.EnumBookingType
import com.ralvinia.home.sputnik.SputnikClient
import model.bookings.EnumBookingInterval
import java.util.TimeZone

class BookingSummaryPresenter {

    /**
     * Holds SuggestionSummary and NewBookingRequest items; any other type sorts with key 0, counts
     * in the footer and is never uploaded.
     */
    private lateinit var selectedItems: List<Any>
    /**
     * Nullable so detachView can drop it; every view call goes through ?. and is skipped after
     * detach.
     */
    private var view: IBookingSummaryView? = null

    private var service: com.velralin.model.Service? = null
    private var child: com.velralin.model.Child? = null

    init {
        selectedItems = ArrayList()
    }

    fun setView(view: IBookingSummaryView) {
        this.view = view

    }

    fun detachView() {
        this.view = null
    }

    fun setChild(child: com.velralin.model.Child) {
        this.child = child
    }

    fun setService(service: com.velralin.model.Service) {
        this.service = service
    }

    /**
     * Does nothing unless both child and service are set; missing names become empty strings, and
     * the image is set only when present.
     */
    fun setupHeader() {
        LanguageUtilities.safeLet(child, service) { child, service ->
            view?.setupHeader(child.fullName ?: "", service.name ?: "")

            service.image?.let { imageUrl ->
                this.view?.setServiceImage(imageUrl)
            }
        }
    }

    /**
     * The list is kept by reference and sorted in place, so the caller's list is reordered too.
     */
    fun setItems(selectedItems: List<Any>) {
        this.selectedItems = selectedItems
        updateBookingSummaryItems()
        updateFooterItemCount()
    }

    private fun updateBookingSummaryItems() {
        // Sorts newest first because rhs is compared to lhs; timestamps 100, 300, 200 end up as
        // 300, 200, 100.
        if(selectedItems.size > 1) {
            (selectedItems as MutableList<Any>).sortWith(Comparator { lhs: Any, rhs: Any ->
                getSortingField(rhs).compareTo(getSortingField(lhs))
            })
        }

        // Passes a copy, so later in-place sorts of selectedItems don't alter the list the view
        // holds.
        this.view?.updateRecyclerView(selectedItems.toList())
    }

    /**
     * Items of unknown type get 0, placing them after any item with a positive timestamp.
     */
    private fun getSortingField(item: Any): Long {
        return when (item) {
            is SuggestionSummary -> item.getTimestamp()
            is NewBookingRequest -> item.getTimestamp()
            else -> 0
        }
    }

    private fun updateFooterItemCount() {
        this.view?.setupFooter(selectedItems.size)
    }

    // Available suggestions are booked first, then failed ones are converted to requests, then plain requests are sent
    fun createRequests() {
        // Suggestions are split on availableCount; a count of zero or below means it cannot be
        // booked directly.
        val validSuggestions = selectedItems.filterIsInstance<SuggestionSummary>().filter { it.availableCount > 0 }
        if (validSuggestions.isNotEmpty()) {
            uploadMobileBookingRequests(validSuggestions, 0)
        } else {
            val invalidSuggestions = selectedItems.filterIsInstance<SuggestionSummary>().filter { it.availableCount <= 0 }
            // Skips the booking stage; with no suggestions at all, control goes straight to the
            // plain requests.
            if (invalidSuggestions.isNotEmpty()) {
                convertFailedMobileBookings()
            } else {
                makeBookingRequests()
            }
        }
    }

    /**
     * Needs a non-empty list and a valid index and starts at 0; the next call runs only inside the
     * previous callback, so bookings go out one at a time.
     */
    internal fun uploadMobileBookingRequests(suggestions: List<SuggestionSummary>, index: Int) {
        val currentSuggestion = suggestions[index]
        doAsync {
            callMobileBookingRequest(currentSuggestion) { status, error ->
                uiThread {
                    updateItemStatus(status, currentSuggestion)

                    error?.let {
                        val action = BookingErrorHandler.getErrorActionForError(it)
                        // Keeps the first error action stored on the suggestion; later errors do
                        // not replace it.
                        if (action != null && currentSuggestion.getErrorAction() == null) {
                            currentSuggestion.setErrorAction(action)
                        }

                        when(action?.first) {
                            BookingErrorHandler.EnumBookingErrorAction.CONVERT_TO_REQUEST -> {
                                // The conversion flag is set only while booking requests are
                                // enabled, matching the same check in convertFailedMobileBookings.
                                if(FeatureAccessController.isBookingRequestEnabled()) {
                                    currentSuggestion.isConvertedToRequest = true
                                }
                            }
                            else -> {
                                // Other actions need no handling here
                            }
                        }
                    }

                    // The last index hands control to the conversion stage whether or not anything
                    // failed.
                    if (index < suggestions.size - 1) {
                        uploadMobileBookingRequests(suggestions, index + 1)
                    } else {
                        convertFailedMobileBookings()
                    }
                }
            }
        }
    }

    internal fun convertFailedMobileBookings() {
        val bookingRequestsToConvert = selectedItems.filterIsInstance<SuggestionSummary>()
                .filter {
                    // Picks both unavailable suggestions and those flagged for conversion during
                    // the booking stage.
                    it.availableCount <= 0 || it.isConvertedToRequest
                }

        // With requests disabled, or nothing to convert, conversion is skipped and plain requests
        // are sent.
        if(bookingRequestsToConvert.isNotEmpty() && FeatureAccessController.isBookingRequestEnabled()) {
            uploadConvertibleSuggestionsRequests(bookingRequestsToConvert, 0)
        } else {
            makeBookingRequests()
        }
    }

    internal fun uploadConvertibleSuggestionsRequests(convertibleSuggestions: List<SuggestionSummary>, index: Int) {
        val currentSuggestion = convertibleSuggestions[index]
        // Only the suggestion's date, start time and end time are copied into the request.
        val newBookingRequest = NewBookingRequest()
        newBookingRequest.startDate = currentSuggestion.date
        newBookingRequest.startTime = currentSuggestion.startTime
        newBookingRequest.endTime = currentSuggestion.endTime
        doAsync {
            // The error is ignored here; only the response status is recorded on the suggestion.
            callExtraDayRequest(newBookingRequest) { responseStatus, _ ->
                uiThread {
                    // A flagged suggestion's failed booking status is replaced by the request's.
                    updateItemStatus(responseStatus, currentSuggestion)
                    if (index < convertibleSuggestions.size - 1) {
                        uploadConvertibleSuggestionsRequests(convertibleSuggestions, index + 1)
                    } else {
                        makeBookingRequests()
                    }
                }
            }
        }
    }

    internal fun makeBookingRequests() {
        val bookingRequests = selectedItems.filterIsInstance<NewBookingRequest>()

        // The receipt is shown even when there are no plain requests to send.
        if(bookingRequests.isNotEmpty()) {
            uploadBookingRequests(bookingRequests, 0)
        } else {
            view?.showBookingReceiptView()
        }
    }

    /**
     * Same one-at-a-time chain as the booking stage; the receipt appears after the last callback.
     */
    internal fun uploadBookingRequests(bookingRequests: List<NewBookingRequest>, index: Int) {
        val currentBookingRequest = bookingRequests[index]
        doAsync {
            callExtraDayRequest(currentBookingRequest) { responseStatus, _ ->
                uiThread {
                    updateItemStatus(responseStatus, currentBookingRequest)
                    if (index < bookingRequests.size - 1) {
                        uploadBookingRequests(bookingRequests, index + 1)
                    } else {
                        view?.showBookingReceiptView()
                    }
                }
            }
        }
    }

    private fun callMobileBookingRequest(suggestion: SuggestionSummary, completion: (status: Boolean?, error: BookingError?) -> Unit) {
        // Local times in "yyyy-MM-dd HH:mm:ss" are converted to UTC strings ending in Z before the
        // booking call.
        val utcStartTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat("${suggestion.date} ${suggestion.startTime}", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))
        val utcEndTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat("${suggestion.date} ${suggestion.endTime}", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))

        // Errors that are not BookingError reach the completion as null because of the as? cast.
        val result = LanguageUtilities.safeLet(child?.fkey, service?.fkey) { childFkey, serviceFkey ->
            createBooking(childFkey, serviceFkey, utcStartTime, utcEndTime, suggestion.feeFkey, suggestion.roomFkey) { b, e -> completion.invoke(b, e as? BookingError) }
        }
        // A null result means a child or service key was missing, so failure is reported without a
        // server call.
        if(result == null) {
            completion.invoke(false, null)
        }
    }

    private fun callExtraDayRequest(bookingRequest: NewBookingRequest, completion: (status: Boolean?, error: Error?) -> Unit) {
        // Daily requests use the start and end of the whole day from DateUtilities and are sent
        // with the DAILY interval.
        if (bookingRequest.isDailyRequest()) {
            val dateTimes = DateUtilities.getDateStartAndEndTimeForDate(bookingRequest.startDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", true)
            val result = LanguageUtilities.safeLet(child?.fkey, service?.fkey, dateTimes.first, dateTimes.second) { childFkey, serviceFkey, start, end ->
                createRequest(childFkey, serviceFkey, start, end, bookingRequest.comment, EnumBookingType.EXTRA_DAY.typeName, EnumBookingInterval.DAILY, completion)
            }

            if(result == null) {
                completion.invoke(false, null)
            }

        } else {
            // Hourly requests combine the start date with each time and convert them to UTC as
            // with bookings.
            val utcStartTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat("${bookingRequest.startDate}  ${bookingRequest.startTime}", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))
            val utcEndTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat("${bookingRequest.startDate}  ${bookingRequest.endTime}", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))

            val result = LanguageUtilities.safeLet(child?.fkey, service?.fkey, utcStartTime, utcEndTime) { childFkey, serviceFkey, start, end ->
                createRequest(childFkey, serviceFkey, start, end, bookingRequest.comment, EnumBookingType.EXTRA_DAY.typeName, EnumBookingInterval.HOURLY, completion)
            }

            // If the keys or either converted time are missing, failure is reported without a
            // server call.
            if(result == null) {
                completion.invoke(false, null)
            }
        }
    }

    /**
     * Items that are not ICreatableBooking are ignored; the status is mapped through
     * getEnumForResponseStatus, including null.
     */
    internal fun updateItemStatus(status: Boolean?, item: Any) {
        if(item is ICreatableBooking) {
            // The latest reported status wins, so a converted suggestion shows its request's.
            item.creationStatus = EnumBookingCreationStatus.getEnumForResponseStatus(status)
        }
    }

    /**
     * Runs the client call on a background task; callers switch back to the UI thread inside their
     * completion.
     */
    private fun createRequest(childFkey: String, serviceFkey: String, startTime: String, endTime: String, comments: String?, type: String, interval: EnumBookingInterval, completion: (status: Boolean?, error: Error?) -> Unit) {
        doAsync {
            SputnikClient.createBookingRequest(childFkey, startTime, endTime, serviceFkey, type, interval, comments, null) { status, error -> completion.invoke(status, error) }
        }
    }

    /**
     * Books with the suggestion's fee and room keys; the completion is passed the client's status
     * and error.
     */
    private fun createBooking(childFkey: String, serviceFkey: String, startTime: String, endTime: String, feeFkey: String, roomFkey: String, completion: (status: Boolean?, error: Error?) -> Unit) {
        doAsync {
            SputnikClient.createBooking(childFkey, startTime, endTime, feeFkey, roomFkey, serviceFkey) { status, error -> completion.invoke(status, error) }
        }
    }

}
