package com.ralvinia.stardust.components.atoms.decorators

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.ralvinia.stardust.R

/**
 * A class that extends the [DayViewDecorator] class. The role of this class is to set the color of
 * the text for all the "future" dates in the calendar.
 */
internal class DisabledFutureDatesDecorator(
    val context: Context
) : DayViewDecorator {

    /**
     * Today is re-read on each call, so the cut-off moves if the calendar stays open past
     * midnight. Today itself is not after today and stays undecorated.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean {
        val today = CalendarDay.today()
        return day.isAfter(today)
    }

    /**
     * The colour is resolved through the context, so its theme and night-mode resources apply.
     */
    override fun decorate(view: DayViewFacade) {
        view.addSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, R.color.calendar_disabled_date_text_color
                )
            )
        )
    }
}
