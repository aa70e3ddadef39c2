/*
 * Holds a start date string and separate page info for incidents and medications.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.ViewModel

import model.PageInfo

class MedicalViewModel : ViewModel() {
    var startDate: String? = null
    var incidentPageInfo: PageInfo? = null
    var medicationPageInfo: PageInfo? = null
}
