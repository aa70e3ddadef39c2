// Stand-in for MaterialCalendarView's OnMonthChangedListener: told the first day of the month now shown.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
