package com.ralvinia.stardust.components.organisms

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.buttons.PagingButton
import com.ralvinia.stardust.components.atoms.texts.TextLabel

import kotlin.math.roundToInt

import org.threeten.bp.DayOfWeek

/**
 * A month calendar under a header of its own: the month title, set by the screen, between buttons
 * that page to the previous and next month.
 */
class RalviniaCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val calendarView: MaterialCalendarView
    val tvCalendarTitleMonthYear: TextLabel

    init {
        orientation = VERTICAL
        val view = inflate(context, R.layout.stardust_ralvinia_calendar_view, this)
        calendarView = view.findViewById(R.id.calendarView)
        tvCalendarTitleMonthYear = view.findViewById(R.id.tvCalendarTitleMonthYear)
        view.findViewById<PagingButton>(R.id.btnCalendarPrevious).setOnClickListener { calendarView.goToPrevious() }
        view.findViewById<PagingButton>(R.id.btnCalendarNext).setOnClickListener { calendarView.goToNext() }
    }

    fun setFirstDayOfWeek(firstDayOfWeek: DayOfWeek) {
        calendarView.state().edit().setFirstDayOfWeek(firstDayOfWeek).commit()
    }

    /**
     * Gives the month grid the given width, in dp; the day tiles share it.
     */
    fun fitToWidth(widthDp: Int) {
        calendarView.layoutParams.width = (widthDp * resources.displayMetrics.density).roundToInt()
        calendarView.requestLayout()
    }
}
