/*
 * Keeps the service list and the selected service as LiveData. setServiceList posts the list,
 * picks the service whose fkey matches the key or else the one with the lowest name, and re-posts
 * the selection when it changed or the first entry's children differ. Each non-null selection is
 * also sent to ABBI as the user attribute "serviceId".
 */
package com.ralvinia.home.viewmodels.general

import abbi.io.abbisdk.ABBI
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velralin.model.Service
import com.ralvinia.home.model.classes.ServiceChildren

class ServiceListViewModel : ViewModel() {

    val selectedService = MutableLiveData<Service?>()
    val serviceList = MutableLiveData<List<ServiceChildren>?>()

    fun setSelectedService(service: Service?) {
        selectedService.postValue(service)

        if (service != null) {
            ABBI.setUserAttribute("serviceId", service.fkey)
        }
    }

    fun getServiceByFkey(serviceFkey: String?): Service? {

        // Reads the last value set on the LiveData, so it returns null before a posted list lands
        // or when no fkey matches.
        return serviceList.value?.find { it.service.fkey == serviceFkey }?.service
    }

    fun setServiceList(serviceList: List<ServiceChildren>, selectedServiceKey: String? = null) {
        this.serviceList.postValue(serviceList)

        // Without a matching key, the service with the lowest name is selected by default
        val service: Service? = when (selectedServiceKey) {
            null -> getDefaultSelectedService(serviceList)
            else -> serviceList.find { it.service.fkey == selectedServiceKey }?.service ?: getDefaultSelectedService(serviceList)
        }

        // Both checks read LiveData values that the postValue above has not yet applied, so they
        // compare with the previous state; old first children [A] against new [A, B] re-posts even
        // the same service.
        if (service != selectedService.value || hasDifferentChildren(serviceList)) {
            setSelectedService(service)
        }
    }

    private fun getDefaultSelectedService(list: List<ServiceChildren>): Service? {
        // Null names sort as the empty string, so an unnamed service comes first.
        return list.minByOrNull { it.service.name ?: "" }?.service
    }

    private fun hasDifferentChildren(list: List<ServiceChildren>): Boolean {

        if (list.isEmpty()) return false

        serviceList.value?.let {
            if (it.isEmpty()) return false

            return list.first().children != it.first().children

        }

        return false

    }

}
