package com.ralvinia.home.features.bookings.booking.create.suggestions

import com.velralin.model.Child
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.home.model.mapper.toSuggestionSummary
import com.ralvinia.home.sputnik.SputnikClient
import org.joda.time.format.DateTimeFormat

/**
 * Keeps the suggestions and booking requests picked on the booking calendar, keyed by date, and
 * pushes list, calendar-decorator and cart-counter updates to the attached view.
 */
class BookingSuggestionsPresenter {

    enum class DecoratorType {
        FULL,
        HOLLOW,
        NONE
    }

    internal var view: IBookingSuggestionsView? = null
    private var child: Child? = null
    private var serviceFkey: String? = null
    /**
     * Keys must be "yyyy-MM-dd" strings, because getDatesWithSelectedSuggestions parses every key
     * with that pattern and throws on any other format.
     */
    var bookingSuggestionsList = mutableMapOf<String, MutableList<SuggestionSummary>>()
    /**
     * Keyed by each request's startDate. removeBookingRequest drops a date once its list is empty,
     * so a present key means at least one request.
     */
    var bookingRequestList = mutableMapOf<String, MutableList<NewBookingRequest>>()

    fun attachView(view: IBookingSuggestionsView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun setChild(child: Child) {
        this.child = child
    }

    fun setServiceFkey(serviceFkey: String) {
        this.serviceFkey = serviceFkey
    }

    /**
     * @param date string representing the date that the suggestions are requested for
     */
    private fun getSuggestionsForDate(date: String, callback: (List<SuggestionSummary>) -> Unit) {
        if(FeatureAccessController.isMobileBookingsEnabled()) {
            doAsync {
                // With no child set, nothing is fetched and the callback is never invoked, so the
                // view is left as it was.
                val childId = child?.fkey ?: return@doAsync
                val dateTimes = DateUtilities.getDateStartAndEndTimeForDate(date, "yyyy-MM-dd'T'HH:mm:ss'Z'", true)
                LanguageUtilities.safeLet(dateTimes.first, dateTimes.second, serviceFkey) { startDateTime, endDateTime, serviceKey ->
                    SputnikClient.getBookingSuggestionsForDateRange(startDateTime, endDateTime, childId, serviceKey) { suggestionsList, _ ->
                        suggestionsList?.let { suggestionsResponseList ->
                            mergeNewSuggestionsWithExistingSuggestionsList(
                                date,
                                suggestionsResponseList.map { it.toSuggestionSummary() }
                            )
                            // Passes the merged list for the date rather than the raw response, so
                            // suggestions loaded earlier keep their selection and conflict state.
                            uiThread {
                                bookingSuggestionsList[date]?.let { callback(it) }
                            }
                        }
                    }
                }
            }
        } else {
            // Runs synchronously on the caller's thread, unlike the enabled branch, which answers
            // on the UI thread.
            callback(listOf())
        }
    }

    /**
     * @param date string representing the date that the new suggestions are a part of
     * @param newSuggestionList new list of suggestions that are being loaded in for one date
     *
     * This function will check the newSuggestionList to see if a new list of suggestions is being loaded and it will
     * add them to the bookingSuggestionsList at the date that matches the suggestions. If the suggestions are already
     * displayed in the list then nothing will be added
     */
    internal fun mergeNewSuggestionsWithExistingSuggestionsList(date: String, newSuggestionList: List<SuggestionSummary>) {
        // The first load for a date is stored as-is with no conflict check. Later loads append
        // only suggestions not already present by equality, and each appended one is checked
        // against the selected ones.
        if (bookingSuggestionsList[date] != null) {
            newSuggestionList.forEach { suggestion ->
                val existingSuggestionList = bookingSuggestionsList[date]
                existingSuggestionList?.let { list ->
                    if (!list.contains(suggestion)) {
                        list.add(suggestion)
                        checkAddedSuggestionExistingSelectedSuggestions(date, suggestion)
                    }
                }
            }
        } else {
            bookingSuggestionsList[date] = newSuggestionList.toMutableList()
        }
    }

    /**
     *  @param date the date that the suggestions are on
     *  @param newSuggestion the new suggestion that has been loaded in and is added to the list of existing suggestions
     *
     *  This function checks all the selected suggestions for that date and will modify the new suggestion to add
     *  any existing selected bookings that the new suggestion conflicts with to existing conflicts
     */
    private fun checkAddedSuggestionExistingSelectedSuggestions(date: String, newSuggestion: SuggestionSummary) {
        bookingSuggestionsList[date]?.let { list ->
            list.filter { it.isSelected }.forEach { selection ->
                if (areTwoSuggestionsOverlapping(newSuggestion, selection)) {
                    // existingConflicts holds the ids of selected suggestions whose interval
                    // overlaps this one.
                    newSuggestion.existingConflicts.add(selection.suggestionId)
                }
            }
        }
    }

    /**
     * @param date string representing the date that the newSuggestions are requested for
     * @return 'newSuggestions' that is a list of NewBookingRequests and the user wants to book.
     * It will return an empty list if a list is not found for the given date.
     */
    internal fun getNewBookingRequestsForDate(date: String): List<NewBookingRequest> {
        return if(bookingRequestList.containsKey(date)) {
            // Returns a copy, so the caller's list is not the stored one.
            bookingRequestList[date]?.toMutableList() ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * @param date string representing the date that the UI should update the suggestions RecyclerView to
     *
     * Updates the RecyclerView with the currently loaded in new bookings requests and available suggestions
     */
    fun updateSuggestionsRecyclerView(date: String) {
        doAsync {
            val suggestionsAndRequests = mutableListOf<Any>()
            // This callback may run on the UI thread or synchronously, depending on the feature
            // flag.
            getSuggestionsForDate(date) { suggestionsList ->
                suggestionsAndRequests.addAll(suggestionsList)
                suggestionsAndRequests.addAll(getNewBookingRequestsForDate(date))
                view?.let { iView ->
                    uiThread {
                        iView.updateSuggestionsRecyclerView(suggestionsAndRequests)
                    }
                }
            }
        }
    }

    /**
     * @param selectedMonth an integer (1 - 12) that represents the current month being viewed on the calendar in the UI
     * @return A list of the dates in the selected month that contain selected suggestions
     */
    fun getDatesWithSelectedSuggestions(selectedMonth: Int): List<String> {
        return mutableListOf<String>().apply {
            bookingSuggestionsList.forEach { (date, suggestionList) ->
                if (DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(date).monthOfYear == selectedMonth) {
                    if (suggestionList.any { it.isSelected }) add(date)
                }
            }
        }
    }

    /**
     * @param date string representing the date that the decorator is being applied to
     * @return A decoration type
     *
     * FULL: added when at least one of the selected suggestions at this date has available capacity
     * HOLLOW: added when suggestions at this date have been selected but the FULL decorator requirements are not met,
     * or when there are no selected suggestions but there are booking requests at this date
     * NONE: no selected suggestions and no booking requests at this date
     */
    fun getCalendarDecoratorTypeForDate(date: String): DecoratorType {
        // Selected suggestions decide the type first. Booking requests are only considered when
        // the date has no selected suggestion.
        bookingSuggestionsList[date]?.let { suggestionList ->
            if (suggestionList.any { it.isSelected }) {
                val selectedSuggestions = suggestionList.filter { it.isSelected }
                // A selected suggestion with available capacity makes the date fully decorated
                return if (selectedSuggestions.any { it.availableCount > 0 }) DecoratorType.FULL else if (selectedSuggestions.isEmpty()) DecoratorType.NONE else DecoratorType.HOLLOW
            }
        }
        // A present key is enough because empty request lists are removed.
        return if (bookingRequestList.containsKey(date)) {
            return DecoratorType.HOLLOW
        } else {
            DecoratorType.NONE
        }
    }

    /**
     * @param newBookingRequest - the new booking request to add
     */
    fun addNewBookingRequest(newBookingRequest: NewBookingRequest) {
        val bookingDate = newBookingRequest.startDate

        if (bookingRequestList.containsKey(bookingDate)) {
            bookingRequestList[bookingDate]?.let { requestList ->
                if(!newBookingRequest.isDailyRequest() && !requestList.any { it.isDailyRequest() }) {
                    requestList.add(newBookingRequest)
                } else {
                    view?.showDailyBookingConflict()
                }
            }
        } else {
            // The first request for a date is accepted whether or not it is daily.
            bookingRequestList[bookingDate] = mutableListOf(newBookingRequest)
        }
        // Runs even when the request was rejected, so the view is refreshed either way.
        updateViews(bookingDate)
    }

    /**
     * @param date - the date that the decorator is being updated for
     */
    fun updateCalendarDecoratorForDate(date: String) {
        val type = getCalendarDecoratorTypeForDate(date)
        view?.updateCalendarDayDecorator(type, date)
    }

    /**
     * @param bookingRequest  the request to be removed
     */
    fun removeBookingRequest(bookingRequest: NewBookingRequest) {
        bookingRequestList[bookingRequest.startDate]?.let {
            it.remove(bookingRequest)

            if (it.isEmpty()) {
                bookingRequestList.remove(bookingRequest.startDate)
            }
        }
        updateViews(bookingRequest.startDate)
    }

    /**
     * Counts selected suggestions plus every booking request. For example, 2 selected suggestions
     * across dates plus 3 requests gives 5.
     */
    fun updateTotalSelectedItemCount(): Int {
        var totalCount = 0
        bookingSuggestionsList.forEach { (_, suggestionList) ->
            totalCount += suggestionList.filter { it.isSelected }.count()
        }
        bookingRequestList.forEach { (_, requestList) ->
            totalCount += requestList.count()
        }
        return totalCount
    }

    /**
     * Updates the UI elements of suggestions screen
     *
     * @param date - the date to update the UI elements for
     */
    private fun updateViews(date: String) {
        // The list refresh is asynchronous, so the decorator and counter below may update before
        // it.
        updateSuggestionsRecyclerView(date)
        updateCalendarDecoratorForDate(date)
        view?.updateShoppingCartCounter(updateTotalSelectedItemCount())
    }

    /**
     * @return A list of all selected suggestions and all the booking requests
     */
    fun getAllSelectedSuggestionsAndRequests(): MutableList<Any> {
        val selectedList = mutableListOf<Any>()
        bookingSuggestionsList.values.flatMap { it }.let { suggestions ->
            selectedList.addAll(suggestions.filter { it.isSelected })
        }
        bookingRequestList.values.flatMap { it }.let {
            selectedList.addAll(it)
        }
        return selectedList
    }

    /**
     * Every other suggestion on the same date that overlaps this one records its id as a conflict.
     * The id check keeps a suggestion from conflicting with itself.
     */
    fun addSelectedSuggestionToConflicts(suggestion: SuggestionSummary) {
        bookingSuggestionsList[suggestion.date]?.let { list ->
            list.forEach { existingSuggestion ->
                if (areTwoSuggestionsOverlapping(suggestion, existingSuggestion) &&
                    existingSuggestion.suggestionId != suggestion.suggestionId
                ) {
                    existingSuggestion.existingConflicts.add(suggestion.suggestionId)
                }
            }
        }
        updateSuggestionsRecyclerView(suggestion.date)
    }

    /**
     * Removes this suggestion's id from every suggestion on the date that lists it, undoing
     * addSelectedSuggestionToConflicts.
     */
    fun removeSelectedSuggestionFromConflicts(suggestion: SuggestionSummary) {
        bookingSuggestionsList[suggestion.date]?.let { list ->
            list.filter { it.existingConflicts.contains(suggestion.suggestionId) }.forEach { existingSuggestion ->
                existingSuggestion.existingConflicts.remove(suggestion.suggestionId)
            }
        }
        updateSuggestionsRecyclerView(suggestion.date)
    }

    private fun areTwoSuggestionsOverlapping(suggestion1: SuggestionSummary, suggestion2: SuggestionSummary): Boolean {
        if (suggestion1.interval.overlaps(suggestion2.interval)) {
            return true
        }
        return false
    }
}
