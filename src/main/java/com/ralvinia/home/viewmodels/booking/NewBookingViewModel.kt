/*
 * Keeps the chosen service, child, date and items for a new booking as plain properties that no
 * observer watches.
 */
package com.ralvinia.home.viewmodels.booking

import androidx.lifecycle.ViewModel

import com.velralin.model.Child
import com.velralin.model.Service

class NewBookingViewModel : ViewModel() {
    var selectedService: Service? = null
    var selectedChild: Child? = null
    var selectedDate: String? = null
    var selectedItems: List<Any> = emptyList()
}
