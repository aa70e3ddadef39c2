/*
 * Loads a medication list once through a use case, then builds a filtered list for observers from
 * it, an optional type filter and a search query. Call setDefaultLists before loading, because the
 * placeholder entries built by createDefaultMedication take their units, administration options
 * and default name from those fields. After the fetch, selectedMedicationName is resolved to a
 * Medication, and an unknown name is added to the stored list as a user-created entry. Each change
 * of query or filter runs filtering again and posts a fresh list.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvinia.home.features.health.medical.medication.create.EnumMedicationFilter
import com.ralvinia.home.model.classes.health.medication.Medication
import com.ralvinia.home.usecases.health.medication.GetMedicationListUseCase
import java.util.Locale
import kotlinx.coroutines.launch

class MedicationListViewModel(private val getMedicationListUseCase: GetMedicationListUseCase) :
    ViewModel() {

    /**
     * The setter is private, so this changes only through setFilter, which also recomputes the
     * filtered list.
     */
    var medicationFilter: EnumMedicationFilter? = null
        private set

    /**
     * Holds the full fetched list. It stays empty until a fetch returns non-null, which lets later
     * getMedicationList calls fetch again.
     */
    private var medicationList: List<Medication> = listOf()
    var filteredMedicationList: MutableLiveData<List<Medication>> = MutableLiveData()
    var isLoadingData: MutableLiveData<Boolean> = MutableLiveData()

    var selectedMedication: MutableLiveData<Medication> = MutableLiveData()
    /**
     * Read only by setSelectedMedication right after a fetch, so it must be set before the list
     * loads to have an effect.
     */
    var selectedMedicationName: String? = null

    private var searchQuery: String = ""

    private var defaultUnits: List<String> = emptyList()
    private var defaultAdministrationOptions: List<String> = emptyList()
    private var defaultMedicationName: String = ""

    fun setDefaultLists(
        defaultUnits: List<String>,
        defaultAdministrationOptions: List<String>,
        defaultMedicationName: String
    ) {
        this.defaultUnits = defaultUnits
        this.defaultAdministrationOptions = defaultAdministrationOptions
        this.defaultMedicationName = defaultMedicationName
    }

    fun getMedicationList() {
        // Fetches only while nothing is stored; once the list is filled, later calls do nothing.
        if (medicationList.isEmpty()) {
            isLoadingData.postValue(true)
            viewModelScope.launch {
                // A null result leaves the list empty and posts no filtered list, but the loading
                // flag is still cleared.
                getMedicationListUseCase.execute()?.let {
                    medicationList = it
                    // Runs before filtering so that a user-created entry it adds shows up in the
                    // filtered output.
                    setSelectedMedication()
                    filterMedication()
                }
                isLoadingData.postValue(false)
            }
        }
    }

    fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
        filterMedication()
    }

    fun setFilter(medicationFilter: EnumMedicationFilter?) {
        this.medicationFilter = medicationFilter
        filterMedication()
    }

    private fun filterMedication() {
        // Keeps medications whose types contain the lowercase filter name, for example type
        // "other" for a filter named Other. With no filter it keeps everything. The copy lets the
        // steps below add entries without touching medicationList.
        val filterList = medicationFilter?.let { filter ->
            medicationList.filter { medication ->
                medication.types.contains(filter.name.lowercase(Locale.getDefault()))
            }.toMutableList()
        } ?: medicationList.toMutableList()

        // With a blank query, a placeholder named defaultMedicationName is added at the end.
        if (searchQuery.isBlank()) {
            filterList.add(createDefaultMedication(defaultMedicationName))
        } else {
            // Case-insensitive prefix match: "asp" matches "Aspirin" but not "Baby aspirin".
            val filteredListWithSearch = filterList.filter { medication ->
                medication.name.startsWith(
                    searchQuery,
                    ignoreCase = true
                )
            }.toMutableList()
            // Offer an entry for the typed name when nothing matches
            if (filteredListWithSearch.isEmpty()) {
                filteredListWithSearch.add(createDefaultMedication(searchQuery))
            }
            filteredMedicationList.postValue(filteredListWithSearch)
            return
        }

        filteredMedicationList.postValue(filterList)
    }

    private fun setSelectedMedication() {
        selectedMedicationName?.let { medicationName ->
            if (medicationName != defaultMedicationName) {
                val medication = medicationList.find { it.name == medicationName }
                if (medication != null) {
                    selectedMedication.postValue(medication)
                } else {
                    val newMedication = createDefaultMedication(medicationName)
                    medicationList = medicationList.toMutableList().apply {
                        add(newMedication)
                    }
                    selectedMedication.postValue(newMedication)
                }
            } else {
                selectedMedication.postValue(createDefaultMedication(medicationName))
            }
        }
    }

    /**
     * Builds a user-created entry typed as lowercase Other, using the stored default units and
     * administration options.
     */
    private fun createDefaultMedication(name: String): Medication {
        return Medication(
            name,
            name,
            administrationOptions = defaultAdministrationOptions,
            types = listOf(EnumMedicationFilter.Other.name.lowercase(Locale.getDefault())),
            units = defaultUnits
        ).apply { isUserCreated = true }
    }
}
