package com.ralvinia.home.repositories

import androidx.lifecycle.MutableLiveData
import com.velralin.model.ServiceChildren
import com.ralvinia.home.sputnik.SputnikClient
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ServiceChildrenRepository {

    companion object {
        // Shared across instances so only one request runs at a time
        private var isRequesting = false
        private var serviceChildrenLiveData = MutableLiveData<List<ServiceChildren>>()
    }

    fun setServiceChildren(serviceChildrenList: List<ServiceChildren>?) {
        serviceChildrenLiveData.postValue(serviceChildrenList)
    }

    /**
     * While a request is in flight, further calls start none and return the shared LiveData, which
     * the first response updates.
     */
    fun getServiceChildren(providerId: Long): MutableLiveData<List<ServiceChildren>> {
        if (!isRequesting) {
            isRequesting = true
            doAsync {
                SputnikClient.getServiceChildren(providerId) { response ->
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
