package com.ralvinia.stardust.components.atoms.decorators

import android.content.Context
import android.graphics.drawable.Drawable
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.ralvinia.stardust.R

/**
 * A class that extends the [DayViewDecorator] class. The role of this class is to set the background
 * drawable of today's date in the calendar.
 */
class TodayDecorator(context: Context) : DayViewDecorator {

    /**
     * Captured once at construction, so after midnight the earlier day keeps the highlight until a
     * new decorator is created.
     */
    private val today: CalendarDay = CalendarDay.today()

    private val todayDrawable: Drawable = context.resources.getDrawable(R.drawable.drawable_calendar_today)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return today == day
    }

    override fun decorate(view: DayViewFacade) {
        // This uses the background rather than the selection drawable, so a selected today can
        // show both.
        view.setBackgroundDrawable(todayDrawable)
    }
}
