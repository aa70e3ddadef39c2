/*
 * Holds the form state for adding a nutrition entry: a note, the list of unit names, the amount
 * and the chosen unit. setMedicationUnit resolves a name through UnitUtilities and posts it, and
 * the getters read it back as a name or as an index into units, which must be assigned first.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralvinia.home.common.utilities.UnitUtilities
import com.ralvinia.home.model.classes.health.nutrition.MeasurementUnit

class AddNutritionViewModel : ViewModel() {
    var note: String = String()

    lateinit var units: List<String>

    var amount = MutableLiveData<Double>()

    var activeMeasurementUnit = MutableLiveData<MeasurementUnit?>()

    val rapidUpdateTimeDelay: Long = 100


    /**
     * With no argument it uses the first entry of units, or an empty string when units is empty.
     * postValue delivers later on the main thread, so reading activeMeasurementUnit.value right
     * away may still give the old unit.
     */
    fun setMedicationUnit(unit: String? = null) {
        val name = unit ?: units.firstOrNull() ?: ""
        val measurementUnit = UnitUtilities.getUnitForName(name)
        measurementUnit?.apply {
            this.commonName = unit ?: name
        }
        activeMeasurementUnit.postValue(measurementUnit)
    }

    fun getSelectedUnit(): String = activeMeasurementUnit.value?.name ?: units.firstOrNull() ?: ""

    fun getSelectedUnitIndex(): Int = units.indexOf(units.find { UnitUtilities.getUnitForName(it)?.name == activeMeasurementUnit.value?.name})

}
