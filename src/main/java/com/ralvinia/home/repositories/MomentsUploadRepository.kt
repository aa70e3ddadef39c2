/*
 * Tracks moments waiting for upload in one list, held in a companion LiveData that every instance
 * shares. Moments are matched by internalID when added, so duplicates are skipped. Update and
 * remove change the list in place and then post the same list object again so observers are
 * notified.
 */
package com.ralvinia.home.repositories

import androidx.lifecycle.MutableLiveData

class MomentsUploadRepository {

    companion object {
        val pendingMoments = MutableLiveData<MutableList<com.ralvinia.home.model.classes.MomentModel>>()
    }

    fun addPendingItem(moment: com.ralvinia.home.model.classes.MomentModel) {
        // Setting value directly is only allowed on the main thread, so the first add must be made
        // from it; later calls reuse the list created here.
        if (pendingMoments.value == null) {
            pendingMoments.value = mutableListOf()
        }

        // Insert only when no pending moment has this internalID; for example, adding a second
        // moment with an internalID that is already listed leaves the list unchanged.
        val shouldInsertProfile = pendingMoments.value?.filter {
            it.internalID == moment.internalID
        }?.size == 0

        if (shouldInsertProfile) {
            pendingMoments.value?.let {
                it.add(moment)
                pendingMoments.postValue(it)
            }
        }
    }

    fun removePendingItem(moment: com.ralvinia.home.model.classes.MomentModel) {
        pendingMoments.value?.filter {
            it.internalID == moment.internalID
        }?.let {
            pendingMoments.value?.let { existMomList ->
                existMomList.remove(moment)
                pendingMoments.postValue(existMomList)
            }
        }
    }

    fun removeAllItems() {
        // Does nothing until a first add has created the list; otherwise the same list is emptied
        // and posted again.
        pendingMoments.value?.let {
            it.clear()
            pendingMoments.postValue(it)
        }
    }

    fun updateItem(moment: com.ralvinia.home.model.classes.MomentModel) {
        pendingMoments.value?.filter {
            it.internalID == moment.internalID
        }?.let {
            pendingMoments.value?.let { existMomList ->
                existMomList.remove(moment)
                existMomList.add(moment)
                pendingMoments.postValue(existMomList)
            }
        }
    }
}
