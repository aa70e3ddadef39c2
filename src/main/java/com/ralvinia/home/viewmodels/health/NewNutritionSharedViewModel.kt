/*
 * Holds the state of a nutrition-entry flow that several screens share. Callers set the context
 * fields (child, service, edited event, contributor action and preselected item), and the selected
 * nutrition details build up in one LiveData list. fetchAvailableNutritionItems loads the catalog
 * from the use case, sorted by name. It builds two action items from resources and, when
 * contributorAction is "updated", rebuilds the selection from editedEvent before it posts catalog
 * and actions together. contributorAction and editedEvent must be set before fetching for the edit
 * path to run.
 */
package com.ralvinia.home.viewmodels.health

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvinia.home.R
import com.ralvinia.home.model.classes.health.NutritionDetailModel
import com.ralvinia.home.model.classes.health.NutritionModel
import com.ralvinia.home.model.enums.EnumEventDetail
import com.ralvinia.home.model.enums.NutritionItemType
import com.ralvinia.home.usecases.health.nutrition.GetAvailableNutritionItemsUseCase
import kotlinx.coroutines.launch
import model.Event
import java.util.Locale

class NewNutritionSharedViewModel(private val getAvailableNutritionItemsUseCase: GetAvailableNutritionItemsUseCase) : ViewModel() {

    var childFkey: String? = null
    var childName: String? = null
    var serviceFkey: String? = null
    var editedEvent: Event? = null
    var contributorAction: String? = null
    var preselectedNutrition: NutritionModel? = null

    /**
     * add and remove mutate the current list object in place and post that same instance again.
     */
    var selectedNutritionList: MutableLiveData<MutableList<NutritionDetailModel>> = MutableLiveData()

    val availableNutritionItemsLiveData = MutableLiveData<AvailableNutritionItems>()

    /**
     * Does nothing when preselectedNutrition is null; otherwise it wraps that item, flagged true,
     * with the given amount, unit, note and not-eaten flag.
     */
    fun confirmPreselectedNutrition(
        amount: String,
        unit: String,
        note: String,
        offeredButNotEaten: Boolean
    ) {
        preselectedNutrition?.let {
            val nutritionDetail = NutritionDetailModel(
                it, true, amount, unit, note, offeredButNotEaten
            )
            addSelectedItem(nutritionDetail)
        }
    }

    /**
     * Matches on nutrition equality, not on the detail object, so the first entry for that
     * nutrition is removed whatever its amount or note. With no match the list is posted
     * unchanged, and with no value an empty list is posted.
     */
    fun removeSelectedItem(item: NutritionDetailModel) {
        val currentList = selectedNutritionList.value ?: mutableListOf()
        currentList.firstOrNull { it.nutrition == item.nutrition }
            ?.let { currentList.remove(it) }

        selectedNutritionList.postValue(currentList)
    }

    /**
     * Appends without a duplicate check, so the same nutrition can be selected twice.
     */
    private fun addSelectedItem(selectedItem: NutritionDetailModel) {
        val currentList = selectedNutritionList.value ?: mutableListOf()
        currentList.add(selectedItem)

        selectedNutritionList.postValue(currentList)
    }

    fun fetchAvailableNutritionItems(context: Context) {
        viewModelScope.launch {
            // Action items are built first because the edit path needs them to create custom and
            // photo models.
            val actionItems = getActionNutritionItems(context)
            val availableNutritionList = getAvailableNutritionItemsUseCase.execute().sortedBy { it.nutrition.name }

            if (isEditing()) {
                selectItemsFromEditedEvent(availableNutritionList, actionItems)
            }

            availableNutritionItemsLiveData.postValue(AvailableNutritionItems(availableNutritionList, actionItems))
        }
    }

    fun isEditing() = contributorAction == "updated"

    /**
     * True only when editing an event that has at least one media entry.
     */
    fun isEditingPhotoItem() = (contributorAction == "updated" && editedEvent?.media.isNullOrEmpty() == false)

    private fun selectItemsFromEditedEvent(availableNutritionList: List<NutritionDetailModel>, actions: List<NutritionDetailModel>) {
        // No edited event means the selection is left as it is.
        val editedEvent = editedEvent ?: return

        val selectedItems = arrayListOf<NutritionDetailModel>()

        // The event's details map is keyed by the lowercased action name, and its value is a list
        // of maps, one per eaten item.
        val list = (editedEvent.details?.get(editedEvent.action.lowercase(Locale.getDefault())) as ArrayList<*>)

        list.forEach {
            val actionDetail = (it as Map<String, Any>)
            val name = actionDetail[EnumEventDetail.NAME.toString().lowercase(Locale.getDefault())] as String
            val icon = actionDetail[EnumEventDetail.IMAGE.toString().lowercase(Locale.getDefault())]?.toString() ?: ""
            // A missing value, or any string other than "true" in any case, gives false.
            val notEaten = actionDetail["offered_but_not_eaten"]?.toString()?.toBoolean() ?: false
            val unit = actionDetail[EnumEventDetail.UNIT.toString().lowercase(Locale.getDefault())]?.toString()
            val amount = actionDetail[EnumEventDetail.AMOUNT.toString().lowercase(Locale.getDefault())]?.toString()
            val note = actionDetail[EnumEventDetail.NOTE.toString().lowercase(Locale.getDefault())]?.toString()

            // Without media, a name is matched case-insensitively against the catalog and falls
            // back to a custom model. With media, every entry becomes a photo model.
            val itemModel = if (editedEvent.media.isEmpty()) {
                availableNutritionList.firstOrNull { it.nutrition.name.lowercase(Locale.getDefault()) == name.lowercase(Locale.getDefault()) } ?: getCustomModel(
                    actions,
                    name,
                    icon,
                    NutritionItemType.CUSTOM
                )

            } else
                getCustomModel(actions, name, icon, NutritionItemType.PHOTO)

            // An entry is dropped when the fallback finds no action item of the needed type.
            itemModel?.let {
                selectedItems.add(NutritionDetailModel(it.nutrition, true, amount, unit, note, notEaten))
            }
        }

        // Replaces the whole selection instead of appending to it.
        selectedNutritionList.postValue(selectedItems)
    }

    /**
     * Uses foodName for both of the first two NutritionModel fields, and takes type and units from
     * the first action of the requested type. For example, CUSTOM takes its units from the
     * nutrition_units array. Returns null when no action has that type.
     */
    private fun getCustomModel(actions: List<NutritionDetailModel>, foodName: String, foodImage: String, type: NutritionItemType): NutritionDetailModel? {
        val actionItem = actions.firstOrNull { it.nutrition.type == type } ?: return null

        return NutritionDetailModel(
            NutritionModel(foodName, foodName, foodImage, actionItem.nutrition.type, actionItem.nutrition.units)
        )
    }

    /**
     * Returns two entries in a fixed order: the photo upload action first, then the custom action
     * carrying the unit strings.
     */
    private fun getActionNutritionItems(context: Context): List<NutritionDetailModel> {
        val actionsModels = mutableListOf<NutritionModel>()

        context.getString(R.string.nutrition_upload_photo).let {
            actionsModels.add(NutritionModel(it, it, type = NutritionItemType.PHOTO))
        }

        context.resources.getStringArray(R.array.nutrition_units).toList().let {
            actionsModels.add(NutritionModel(type = NutritionItemType.CUSTOM, units = it))
        }

        return actionsModels.map { NutritionDetailModel(it) }
    }
}
