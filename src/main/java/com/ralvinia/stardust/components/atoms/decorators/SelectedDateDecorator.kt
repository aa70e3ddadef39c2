/*
 * Gives the single selected calendar day the selection drawable. When selectedDate is null no day
 * matches, so nothing is decorated. updateSelectedDate and removeDate change which day matches.
 */
package com.ralvinia.stardust.components.atoms.decorators

import android.content.Context
import android.graphics.drawable.Drawable
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.ralvinia.stardust.R

class SelectedDateDecorator(
    context: Context,
    var selectedDate: CalendarDay?
) : DayViewDecorator {

    /**
     * Loaded once at construction and reused for every matching day.
     */
    private val selectedDrawable: Drawable =
        context.resources.getDrawable(R.drawable.drawable_calendar_selected_date)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return selectedDate?.let { it == day } ?: false
    }

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(selectedDrawable)
    }

    /**
     * Update the selected date.
     *
     * @param date the date
     */
    fun updateSelectedDate(date: CalendarDay) {
        selectedDate = date
        shouldDecorate(date)
    }

    /**
     * Remove the selected date.
     */
    fun removeDate() {
        // From here shouldDecorate returns false for all days until a new date is set.
        selectedDate = null
    }
}
