/*
 * Keeps dashboard state per child. The selected child is kept as an fkey and mapped to a Child
 * from the guardian's current children. Health data, selected dates and cached paged event lists
 * are looked up by child fkey.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.velralin.model.Child
import com.velralin.model.ParentGuardian
import com.ralvinia.home.model.classes.ChildHealthData
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase

import model.Event

class HealthDashboardViewModel(private val parentGuardianObjectUseCase: GetParentGuardianObjectUseCase) : ViewModel() {

    private val _selectedChildFkey: MutableLiveData<String?> = MutableLiveData()

    /**
     * Recomputed on each posted fkey by fetching the guardian again. It gives null when there is
     * no guardian or no child matches.
     */
    val selectedChild: LiveData<Child> = Transformations.map(_selectedChildFkey) { fkey ->
        getAllChildren()?.find { it.fkey == fkey }
    }

    var healthDataList: List<ChildHealthData> = listOf()

    private val childEventsPagedList: MutableMap<String, LiveData<PagedList<List<Event>>>> = mutableMapOf()
    var currentlyViewingDateForChild: Map<String, String> = mutableMapOf()

    /**
     * Events are dropped when childFkey is null or no entry in healthDataList has that child.
     */
    fun setHealthEventsForChild(childFkey: String?, events: List<Event>) {
        childFkey?.let {
            healthDataList.find { healthData -> healthData.child.fkey == childFkey }
                    ?.addEvents(events)
        }
    }

    fun updateSelectedDateForChildFkey(childFkey : String?, date : String) {
       // first throws NoSuchElementException when no entry matches, including for a null fkey.
       healthDataList.first{it.child.fkey == childFkey}.selectedDate = date
    }

    /**
     * Creates an empty LiveData the first time an fkey is seen and caches it. Later calls for the
     * same fkey return that same instance. Nothing here posts a value into it.
     */
    fun getPagedListForChildFkey(childFkey: String): LiveData<PagedList<List<Event>>> {
        if (childEventsPagedList[childFkey] == null) {
            childEventsPagedList[childFkey] = MutableLiveData<PagedList<List<Event>>>()
        }

        return childEventsPagedList[childFkey] ?: MutableLiveData()
    }

    fun getAllChildren(): List<Child>? {
        val guardian: ParentGuardian? = parentGuardianObjectUseCase.execute()

        return guardian?.children
    }

    fun setSelectedChild(childFkey: String?) {
        _selectedChildFkey.postValue(childFkey)
    }


}
