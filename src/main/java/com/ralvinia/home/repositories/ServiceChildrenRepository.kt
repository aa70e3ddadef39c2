package com.ralvinia.home.repositories

import androidx.lifecycle.MutableLiveData
import com.velralin.model.ServiceChildren
import com.ralvinia.home.sputnik.SputnikClient
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ServiceChildrenRepository {

    companion object {
        // Shared across instances so calls for the provider already being requested start no second request
        private var isRequesting = false
        private var requestedProviderId: Long? = null
        private var serviceChildrenLiveData = MutableLiveData<List<ServiceChildren>>()
    }

    fun setServiceChildren(serviceChildrenList: List<ServiceChildren>?) {
        serviceChildrenLiveData.postValue(serviceChildrenList)
    }

    /**
     * While a request for the same provider is in flight, further calls start none and return the
     * shared LiveData, which that response updates. A call for another provider starts a new request,
     * and a late response for a provider no longer requested is dropped.
     */
    fun getServiceChildren(providerId: Long): MutableLiveData<List<ServiceChildren>> {
        if (!isRequesting || requestedProviderId != providerId) {
            requestedProviderId = providerId
            isRequesting = true
            doAsync {
                SputnikClient.getServiceChildren(providerId) { response ->
                    if (requestedProviderId != providerId) return@getServiceChildren
                    isRequesting = false
                    uiThread {
                        // A null response posts an empty list, not null.
                        setServiceChildren(response ?: emptyList())
                    }
                }
            }
        }
        return serviceChildrenLiveData
    }

    fun clear() {
        // Unlike setServiceChildren, this must run on the main thread.
        serviceChildrenLiveData.value = null
    }
}
