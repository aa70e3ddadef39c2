/*
 * Keeps one nullable IncidentRecord that lives as long as this ViewModel.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.ViewModel

import model.incident.IncidentRecord

class IncidentViewModel : ViewModel() {
    var incident: IncidentRecord? = null
}
