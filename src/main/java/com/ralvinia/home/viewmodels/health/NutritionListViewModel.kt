/*
 * Builds the list shown in a nutrition picker from the catalog, the current selection and the
 * action items, then posts it to filteredNutritionList. Each setter stores its value and calls
 * filterNutritionList again. nutritionList and actionItems are plain vars, so they should be
 * assigned before the setters run.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralvinia.home.model.classes.health.NutritionDetailModel
import com.ralvinia.home.model.classes.health.NutritionModel
import com.ralvinia.home.model.enums.NutritionItemType
import java.util.Locale

class NutritionListViewModel : ViewModel() {

    var isEditing = false

    private var searchQuery: String = ""
    private var selectedNutritionList: List<NutritionDetailModel> = mutableListOf()

    var actionItems = listOf<NutritionDetailModel>()
    var nutritionList = listOf<NutritionDetailModel>()

    var nutritionTabFilter: NutritionItemType? = null

    val filteredNutritionList: MutableLiveData<List<NutritionDetailModel>> = MutableLiveData()

    fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
        filterNutritionList()
    }

    fun getSelectedNutritionList() = selectedNutritionList

    fun setSelectedNutritionList(value: List<NutritionDetailModel>) {
        selectedNutritionList = value

        filterNutritionList()
    }

    fun setFilter(selectedType: NutritionItemType?) {
        nutritionTabFilter = selectedType

        filterNutritionList()
    }

    fun filterNutritionList() {
        // A selected detail replaces the catalog entry with an equal nutrition, so its amount and
        // note show. Selected custom entries are not in the catalog and are appended after it.
        var list = nutritionList.map { nutritionItem ->
            val selectedItem = selectedNutritionList.firstOrNull { it.nutrition == nutritionItem.nutrition }
            selectedItem ?: nutritionItem
        }.toMutableList()

        list.addAll(selectedNutritionList.filter { it.nutrition.type == NutritionItemType.CUSTOM })

        nutritionTabFilter?.let { filterType ->
            list = list.filter { filterType == it.nutrition.type }.toMutableList()
        }

        // A case-insensitive prefix match after trimming: the query " Ap" matches "apple" but not
        // "pineapple".
        list = if (searchQuery.isNotBlank())
            list.filter { it.nutrition.name.trim().lowercase(Locale.getDefault()).startsWith(searchQuery.trim().lowercase(Locale.getDefault())) }.toMutableList()
        else
            list.toMutableList()

        // When nothing matches, it offers a custom entry named after the query, with the custom
        // action's units; a blank query gives that entry a blank name.
        if (list.isEmpty()) {
            actionItems.firstOrNull { it.nutrition.type == NutritionItemType.CUSTOM }?.let {
                list.add(NutritionDetailModel(NutritionModel(searchQuery, searchQuery, type = it.nutrition.type, units = it.nutrition.units)))
            }
        }

        // The photo action is added after filtering, so tab and search never hide it. Setting
        // isDisabled changes the shared action item object itself.
        actionItems.firstOrNull { it.nutrition.type == NutritionItemType.PHOTO }?.let {
            it.isDisabled = (selectedNutritionList.isNotEmpty() || isEditing)
            list.add(0, it)
        }

        filteredNutritionList.postValue(list)
    }
}
