package com.ralvinia.home.viewmodels.learning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.repositories.MomentsUploadRepository

/**
 * ViewModel to handle pending moment uploads.
 * Retrieves a list of pending moments from the MomentsUploadRepository,
 * and provides this data to the UI, allowing the user to see the moments
 * that are queued for upload.
 */
class MomentUploadViewModel : ViewModel() {

    /**
     * This is the same LiveData instance as the repository's pendingMoments, taken at
     * construction. If that property is later reassigned, this keeps the old instance.
     */
    private var pendingMoment: MutableLiveData<MutableList<MomentModel>> =
        MomentsUploadRepository.pendingMoments


    val pendingMomentUploads
        get() = pendingMoment

}
