package com.ralvinia.home.features.health.medical

import com.ralvinia.home.model.classes.MedicalListItemModel
import com.ralvinia.home.model.enums.EnumEventType
import model.Event
import model.incident.IncidentRecord

interface IMedicalView {

    /**
     * Entries may be null. Each call carries the event type it was loaded for.
     */
    fun updateView(medicalEvents: MutableList<MedicalListItemModel?>, eventType: EnumEventType)
    fun showEmptyState(eventType: EnumEventType)
    fun showErrorState(eventType: EnumEventType)
    fun showIncidentRecord(incident: IncidentRecord)
    fun showMedicationEvent(event: Event)

}
