/*
 * Contract for a date selector that shows either a text field or a spinner, chosen through
 * setSelectionType. Callers pass available and selected dates as strings, and receive picks
 * through OnDateSelectedListener and taps through a click listener.
 */
package com.ralvinia.home.features.account.finance.statement

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import com.ralvinia.stardust.components.atoms.texts.TextLabel

interface IDateSelectionView {

    var inputTextView: TextLabel?
    var inputSpinner: AppCompatSpinner?

    fun setSelectionType(type: DateSelectionType)
    fun setAvailableDates(dates: List<String>)
    fun setSelectedDate(selectedDate: String)
    fun setOnDateSelectedListener(listener: OnDateSelectedListener)
    fun setOnDateClickListener(listener: View.OnClickListener)

    interface OnDateSelectedListener {
        fun onDateSelected(date: String)
    }
}
