/*
 * Lets the incident presenter push a loaded incident record to its screen.
 */
package com.ralvinia.home.features.health.medical.incident

import model.incident.IncidentRecord

interface IIncidentView {
    fun updateDataSet(incident: IncidentRecord)
}
