/*
 * Shows a date picker that is either a tappable text label (Calendar) or a dropdown spinner of
 * date strings (Spinner). The selection type must be set before the available dates, because the
 * spinner adapter is built only when dates arrive in Spinner mode. Spinner picks are reported
 * through the date-selected listener. Label taps go to the click listener the caller supplies.
 * setSelectedDate writes the label text or moves the spinner to a matching entry.
 */
package com.ralvinia.home.features.account.finance.statement

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSpinner
import com.ralvinia.home.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class DateSelectionView : RelativeLayout, IDateSelectionView {
    /**
     * Receives the date string of each spinner item the user selects.
     */
    private var selectionListener: IDateSelectionView.OnDateSelectedListener? = null

    override var inputTextView: TextLabel? = null
    override var inputSpinner: AppCompatSpinner? = null

    /**
     * Holds the last value passed to setSelectedDate.
     */
    private var selectedDate: String? = null
    private var availableDates: List<String>? = null
    /**
     * Starts in Calendar mode, so dates supplied before switching to Spinner produce no adapter.
     */
    private var inputType: DateSelectionType = DateSelectionType.Calendar

    private companion object {
        /**
         * Matches the -1 that List.indexOf returns when a value is absent.
         */
        const val ITEM_NOT_FOUND = -1
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupView()
    }

    private fun setupView() {
        // Inflating with this as the root attaches the layout to this view, so both child views
        // are found in it.
        val view = inflate(context, R.layout.view_date_selection, this)
        inputSpinner = view.findViewById(R.id.spDateSpinner)
        inputTextView = view.findViewById(R.id.tvDateLabel)
    }

    override fun setSelectionType(type: DateSelectionType) {
        inputType = type
        // Only one of the two inputs is visible at a time.
        when (type) {
            DateSelectionType.Calendar -> {
                inputTextView?.visibility = View.VISIBLE
                inputSpinner?.visibility = View.GONE
            }

            DateSelectionType.Spinner -> {
                inputTextView?.visibility = View.GONE
                inputSpinner?.visibility = View.VISIBLE
            }
        }
    }

    override fun setOnDateSelectedListener(listener: IDateSelectionView.OnDateSelectedListener) {
        selectionListener = listener
    }

    /**
     * Only the text label gets this listener, so it matters in Calendar mode only.
     */
    override fun setOnDateClickListener(listener: OnClickListener) {
        inputTextView?.setOnClickListener(listener)
    }

    override fun setAvailableDates(dates: List<String>) {
        availableDates = dates

        // In Calendar mode the dates are only stored; switching to Spinner later needs a fresh
        // call before the spinner has items.
        if (inputType == DateSelectionType.Spinner) {
            setupSpinnerAdapter()
        }
    }

    /**
     * Each call replaces both the adapter and the selection listener.
     */
    private fun setupSpinnerAdapter() {
        availableDates?.let { availableDates ->
            val adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                availableDates
            )
            inputSpinner?.adapter = adapter

            inputSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The selected item's string is passed on; nothing is reported when the
                    // listener is null.
                    adapter.getItem(position)?.let { selectedDate ->
                        selectionListener?.onDateSelected(selectedDate)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // do nothing
                }
            }
        }
    }

    override fun setSelectedDate(selectedDate: String) {
        this.selectedDate = selectedDate
        when (inputType) {
            DateSelectionType.Calendar -> {
                // In Calendar mode the date is shown as written, with no check against the
                // available dates.
                inputTextView?.text = selectedDate
            }

            DateSelectionType.Spinner -> {
                // For example, with dates ["Jan", "Feb", "Mar"], "Feb" gives index 1 and selects
                // it. "Apr", or no dates at all, gives -1 and leaves the spinner unchanged.
                val index = availableDates?.indexOf(selectedDate) ?: ITEM_NOT_FOUND
                if (index != ITEM_NOT_FOUND) {
                    inputSpinner?.setSelection(index)
                }
            }
        }
    }
}
