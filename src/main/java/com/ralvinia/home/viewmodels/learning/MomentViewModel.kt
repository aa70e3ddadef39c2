/*
 * Holds the in-progress state of one moment in a ViewModel, so screens that share it read and
 * write the same values; only the LiveData fields can be observed.
 */
package com.ralvinia.home.viewmodels.learning

import android.location.Location
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.libraries.places.api.model.Place
import com.velralin.model.Child
import com.velralin.model.Service
import com.ralvinia.home.model.classes.MomentModel

/**
 * General VM to share data for a moment
 */
class MomentViewModel : ViewModel() {
    var momentModel = MutableLiveData<MomentModel>()
    /**
     * Plain fields like this send no change notice, so a reader sees a new value only when it next
     * reads the field.
     */
    var caption: String? = null
    var imageLabels : List<String> = emptyList()
    var thumbnailUri = MutableLiveData<Uri>()
    var selectedService = MutableLiveData<Service>()
    var selectedChildren = MutableLiveData<List<Child>>()
    var place = MutableLiveData<Place>()
    var location: Location? = null

}
