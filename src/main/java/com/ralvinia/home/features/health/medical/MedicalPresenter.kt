/*
 * Loads a child's medication events and incident records from SputnikClient page by page on a
 * background thread. It maps each record to a MedicalListItemModel and hands the growing,
 * date-sorted lists to the attached IMedicalView on the UI thread. Each event type keeps its own
 * PageInfo cursor, its raw records (used for detail lookup by id) and its item models. Call
 * setView and setChildFKey before loading. Once a type's hasNextPage is false, further loads only
 * redisplay what is cached.
 */
package com.ralvinia.home.features.health.medical

import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.model.classes.MedicalListItemModel
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.home.model.mapper.MedicalEventMapper
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.sputnik.type.ChildEventCategory
import model.Event
import model.PageInfo
import model.incident.IncidentRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every request covers the span from this fixed start date up to endDate.
 */
const val BEGINNING_OF_TIME = "2010-01-01"
const val DATE_RANGE_SIZE = 1
const val MIN_SINGLE_EVENT_TYPE_SIZE = 5
/**
 * Page size for each request. Each successful call appends at most one page to the lists.
 */
const val RESULT_SIZE = 10
const val SORTING_FIELD_DATE = "event_date"
const val SORTING_FIELD_ORDER_DESC = "desc"
const val SORTING_FIELD_TIME = "event_time"

class MedicalPresenter {
    private var childFKey: String? = null
    var medicationPageInfo: PageInfo? = null
    var incidentPageInfo: PageInfo? = null
    internal var view: IMedicalView? = null
    /**
     * Computed once, when the presenter is built, so later loads keep querying up to the creation
     * day in the same yyyy-MM-dd form.
     */
    val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    /**
     * Sorts newest first by date, with time breaking ties within the same day.
     */
    val sortingFields =
        mapOf(SORTING_FIELD_DATE to SORTING_FIELD_ORDER_DESC, SORTING_FIELD_TIME to SORTING_FIELD_ORDER_DESC)

    var allMedicationItemModels = mutableListOf<MedicalListItemModel?>()
    var allIncidentItemModels = mutableListOf<MedicalListItemModel?>()
    /**
     * Raw records kept alongside the item models so the getSelected methods can find the full
     * object by id.
     */
    var allMedicationEvents = mutableListOf<Event>()
    var allIncidentRecords = mutableListOf<IncidentRecord>()

    fun setView(view: IMedicalView) {
        this.view = view
    }

    fun removeView() {
        this.view = null
    }

    fun setChildFKey(childFKey: String) {
        this.childFKey = childFKey
    }

    fun getParentFkey(): String? = GetParentGuardianObjectUseCase(ParentGuardianRepository()).execute()?.fkey

    fun getMedicationEvents() {
        // A null PageInfo, on the first load or after a reset, still fetches, starting from a null
        // cursor.
        if (medicationPageInfo?.hasNextPage == false) {
            updateDataSetForView(allMedicationItemModels, EnumEventType.MEDICINE)
        } else {
            // Without a child key, no request is made and the error state is shown instead.
            childFKey?.let {
                // Captures the list instance itself. resetMedicationPageInfo swaps in new
                // instances, which lets the callback detect a stale request.
                val requestEvents = allMedicationEvents
                doAsync {
                    // get all medications
                    SputnikClient.getEvents(
                        listOf(it),
                        listOf(ChildEventCategory.HEALTH),
                        BEGINNING_OF_TIME, endDate, RESULT_SIZE, sortingFields,
                        medicationPageInfo?.endCursor
                    ) { list, pageInfo ->
                        // A reset while this request was running replaced the lists; its results are dropped.
                        if (requestEvents !== allMedicationEvents) return@getEvents
                        // A null list is taken as a failed call. The error state appears only when
                        // nothing was loaded before, so earlier pages stay on screen.
                        if (list != null) {
                            allMedicationEvents.addAll(list)
                            for (event in list) {
                                allMedicationItemModels.add(MedicalEventMapper.mapMedicineEventToMedicalListViewModel(event))
                            }
                            uiThread {
                                updateDataSetForView(allMedicationItemModels, EnumEventType.MEDICINE)
                            }
                        } else {
                            if (allMedicationItemModels.isEmpty()) {
                                uiThread { view?.showErrorState(EnumEventType.MEDICINE) }
                            }
                        }
                        // Stored after the items of a successful page so the next call continues
                        // from this page's endCursor. A failed call keeps the previous cursor.
                        if (list != null) this@MedicalPresenter.medicationPageInfo = pageInfo
                    }
                }
            } ?: view?.showErrorState(EnumEventType.MEDICINE)
        }
    }

    fun getIncidentRecords() {
        if (incidentPageInfo?.hasNextPage == false) {
            updateDataSetForView(allIncidentItemModels, EnumEventType.INCIDENT)
        } else {
            // Unlike medications, nothing here guards against results that arrive after a reset.
            childFKey?.let { childKey ->
                doAsync {
                    SputnikClient.getIncidents(
                        childKey,
                        BEGINNING_OF_TIME, endDate, RESULT_SIZE, sortingFields, incidentPageInfo?.endCursor
                    ) { list, incidentPageInfo, error ->
                        if (list != null) {
                            for (item in list) {
                                // Skips ids already held, so overlapping pages don't add duplicate
                                // rows.
                                if (allIncidentRecords.none { it.id == item.id }) {
                                    allIncidentRecords.add(item)
                                    allIncidentItemModels.add(MedicalEventMapper.mapIncidentRecordToMedicalListViewModel(item))
                                }
                            }
                            uiThread {
                                updateDataSetForView(allIncidentItemModels, EnumEventType.INCIDENT)
                            }
                        }
                        // The lambda parameter shadows the property, hence the qualified
                        // assignment. A null PageInfo leaves the old cursor in place.
                        incidentPageInfo?.let { this@MedicalPresenter.incidentPageInfo = it }
                        // On error, the current list or empty state is still redrawn, and the
                        // error state is added only when no incidents are held.
                        error?.let {
                            uiThread {
                                updateDataSetForView(allIncidentItemModels, EnumEventType.INCIDENT)
                                if (allIncidentItemModels.isEmpty()) {
                                    view?.showErrorState(EnumEventType.INCIDENT)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateDataSetForView(medicalEvents: MutableList<MedicalListItemModel?>, eventType: EnumEventType) {
        // Sorts the shared accumulated list in place and passes that same instance to the view.
        if (medicalEvents.isNotEmpty()) {
            sortEvents(medicalEvents)
            view?.updateView(medicalEvents, eventType)
        } else
            view?.showEmptyState(eventType)
    }

    private fun sortEvents(medicalEvents: MutableList<MedicalListItemModel?>) {
        // Nulls are removed here, so the view never receives null rows.
        medicalEvents.removeAll { it == null }
        if (medicalEvents.size > 1) {
            // Dates that are null compare as smallest, so they end up last. For example, dates
            // March, null, January come out as March, January, null.
            medicalEvents.sortByDescending { it?.date }
        }
    }

    fun getSelectedMedicationEvent(id: Int) {
        // first throws if the id is not in the loaded list, for example after a reset, so ids must
        // come from the current rows.
        val event = allMedicationEvents.first { it.id == id }
        view?.showMedicationEvent(event)
    }

    fun getSelectedIncidentRecord(id: Int) {
        val record = allIncidentRecords.first { it.id == id }
        view?.showIncidentRecord(record)
    }

    /**
     * Fresh list instances make any in-flight medication callback fail its identity check and drop
     * its results. The next load then starts from the first page.
     */
    fun resetMedicationPageInfo() {
        medicationPageInfo = null
        allMedicationEvents = mutableListOf()
        allMedicationItemModels = mutableListOf()
    }
}
