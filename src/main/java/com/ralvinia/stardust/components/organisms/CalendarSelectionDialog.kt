package com.ralvinia.stardust.components.organisms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.ralvinia.stardust.components.atoms.decorators.DisabledFutureDatesDecorator
import com.ralvinia.stardust.components.atoms.decorators.FullDotDecorator
import com.ralvinia.stardust.components.atoms.decorators.SelectedDateDecorator
import com.ralvinia.stardust.components.atoms.decorators.TodayDecorator

/**
 * A dialog for picking a day on a month calendar, on which the days with events carry a dot. Picking
 * a day reports it and closes the dialog; paging to another month reports that month.
 */
class CalendarSelectionDialog : DialogFragment(), OnDateSelectedListener, OnMonthChangedListener {

    private var selectedDate: CalendarDay? = null
    private var onCalendarDateChangedListener: OnCalendarDateChangedListener? = null
    private var calendarView: MaterialCalendarView? = null
    private var eventsDecorator: FullDotDecorator? = null
    private var pendingEvents: Pair<Int, List<CalendarDay>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The date and listener are not saved, so a dialog the system rebuilds closes instead of
        // dropping the picked day.
        if (savedInstanceState != null && onCalendarDateChangedListener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val calendar = MaterialCalendarView(requireContext())
        calendar.addDecorator(DisabledFutureDatesDecorator(calendar.context))
        calendar.addDecorator(TodayDecorator(calendar.context))
        calendar.addDecorator(SelectedDateDecorator(calendar.context, selectedDate))
        pendingEvents?.let { (colorRes, dates) ->
            pendingEvents = null
            eventsDecorator = FullDotDecorator(ContextCompat.getColor(calendar.context, colorRes), dates)
        }
        eventsDecorator?.let { calendar.addDecorator(it) }
        selectedDate?.let {
            calendar.setCurrentDate(it.date)
            calendar.setSelectedDate(it.date)
        }
        calendar.setOnDateChangedListener(this)
        calendar.setOnMonthChangedListener(this)
        calendarView = calendar
        return calendar
    }

    fun setSelectedDate(date: CalendarDay) {
        selectedDate = date
    }

    fun setOnCalendarDateChangeListener(listener: OnCalendarDateChangedListener) {
        onCalendarDateChangedListener = listener
    }

    /**
     * Puts a dot in the given colour on each of the dates, replacing the dots of an earlier call.
     */
    fun setCalendarEvents(colorRes: Int, dates: List<CalendarDay>) {
        val context = context ?: run { pendingEvents = colorRes to dates; return }
        pendingEvents = null
        eventsDecorator?.let { calendarView?.removeDecorator(it) }
        eventsDecorator = FullDotDecorator(ContextCompat.getColor(context, colorRes), dates).also {
            calendarView?.addDecorator(it)
        }
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        onCalendarDateChangedListener?.onCalendarDateSelected(date.year, date.month, date.day)
        dismiss()
    }

    override fun onMonthChanged(widget: MaterialCalendarView?, date: CalendarDay?) {
        date?.let {
            onCalendarDateChangedListener?.onCalendarMonthChanged(it.year, it.month, it.day)
        }
    }

    /**
     * Months are 1 to 12.
     */
    interface OnCalendarDateChangedListener {
        fun onCalendarDateSelected(year: Int, month: Int, day: Int)
        fun onCalendarMonthChanged(year: Int, month: Int, day: Int)
    }
}
