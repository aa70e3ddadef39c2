/*
 * Draws a filled dot under a chosen set of calendar days. For each day, the calendar asks
 * shouldDecorate whether the day is in the set. For matching days, decorate adds a DotSpan in the
 * given color.
 */
package com.ralvinia.stardust.components.atoms.decorators

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

class FullDotDecorator(
    private val color: Int,
    dates: Collection<CalendarDay>
) : DayViewDecorator {

    /**
     * A copy of the constructor's collection, so duplicates collapse and later changes to the
     * caller's collection have no effect. Lookups rely on CalendarDay equality.
     */
    private var dates: HashSet<CalendarDay> = HashSet(dates)

    override fun shouldDecorate(day: CalendarDay) = dates.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.addSpan(DotSpan(DOT_WIDTH, color))
    }

    /**
     * Remove date.
     *
     * @param date the date
     */
    fun removeDate(date: CalendarDay) {
        // Removing a date that is not in the set leaves it unchanged.
        dates.remove(date)
        shouldDecorate(date)
    }

    /**
     * Add date.
     *
     * @param date the date
     */
    fun addDate(date: CalendarDay) {
        dates.add(date)
        shouldDecorate(date)
    }

    companion object {
        private const val DOT_WIDTH = 12f
    }
}
