/*
 * Fetches one observation by id from SputnikClient and publishes it through a LiveData kept in the
 * companion object, so every instance shares the same value, id and request flag. getObservation
 * starts a load and returns that LiveData at once, and the result arrives later via postValue.
 * clear drops the value and the remembered id, so a later call for the same id fetches again.
 */
package com.ralvinia.home.repositories

import androidx.lifecycle.MutableLiveData
import com.ralvinia.home.sputnik.SputnikClient
import model.learning.Observation

class ObservationDetailRepository {

    companion object {
        private var isRequesting = false
        private var observationId: Int? = null
        private var observationLiveData = MutableLiveData<Observation?>()
    }

    private fun setObservation(observation: Observation?) {
        observationLiveData.postValue(observation)
    }

    private fun loadObservation(id: Int) {
        // Calls made while a request for the same id is in flight start no second request.
        if (!isRequesting || observationId != id) {
            observationId = id
            isRequesting = true
            // A response is dropped if another id was requested or clear ran meanwhile, and a null
            // observation is never posted.
            SputnikClient.getObservationById(id) { observation ->
                if (observationId != id) return@getObservationById
                isRequesting = false
                observation?.let {
                    setObservation(observation)
                }
            }
        }
    }

    fun getObservation(observationId: Int): MutableLiveData<Observation?> {
        loadObservation(observationId)
        return observationLiveData
    }

    fun clear() {
        observationLiveData.value = null
        observationId = null
    }

    fun getObservationLiveData(): MutableLiveData<Observation?> {
        return observationLiveData
    }
}
