/*
 * Holds the observation shown on the learning screens, either set directly or built from a
 * selected document summary, and forwards the repository's observation stream. The observation and
 * document live in the companion object, so every instance reads and writes the same pair.
 */
package com.ralvinia.home.viewmodels.learning

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.ralvinia.home.model.classes.DocumentSummary
import com.ralvinia.home.repositories.ObservationDetailRepository

import model.learning.Observation

class ObservationViewModel : ViewModel() {
    var selectedObservationId: Int? = null
    var observationLiveData = MediatorLiveData<Observation>()

    fun getObservation(): Observation? = observation

    fun setObservation(obs: Observation) {
        observation = obs
    }

    fun setSelectedDocument(document: DocumentSummary) {
        selectedDocument = document
        // Remapping right after storing keeps observation in step with the latest document.
        mapDocumentToObservation()
    }

    init {
        // Each repository value is re-posted unchanged to observationLiveData.
        observationLiveData.addSource(ObservationDetailRepository().getObservationLiveData()) {
            observationLiveData.postValue(it)
        }
    }

    /**
     * Does nothing when no document is selected. A null title or description becomes an empty
     * string, null media becomes an empty list, and the other list fields start empty.
     */
    private fun mapDocumentToObservation() {
        selectedDocument?.let {
            observation = Observation(
                it.id,
                it.title ?: "",
                it.description ?: "",
                listOf(),
                listOf(),
                listOf(),
                it.date,
                it.getTimeWithDefaultTimezone(it.insertedAt, "yyyy-MM-dd HH:mm:ss.SSSSSS'Z'", "HH:mm:ss.SSS'Z'"),
                "",
                it.media ?: listOf(),
                listOf(),
                null,
                listOf()
            )
        }
    }

    companion object {
        private var observation: Observation? = null
        private var selectedDocument: DocumentSummary? = null
    }

}
