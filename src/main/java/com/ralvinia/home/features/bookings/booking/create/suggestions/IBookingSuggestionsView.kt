/*
 * Receives BookingSuggestionsPresenter updates: the suggestion list, a calendar dot for one date,
 * the cart counter and the daily-conflict warning.
 */
package com.ralvinia.home.features.bookings.booking.create.suggestions

interface IBookingSuggestionsView {

    fun updateSuggestionsRecyclerView(itemList: List<Any>)
    fun updateCalendarDayDecorator(
        decoratorType: BookingSuggestionsPresenter.DecoratorType,
        date: String
    )

    fun updateShoppingCartCounter(count: Int)
    fun showDailyBookingConflict()
}
