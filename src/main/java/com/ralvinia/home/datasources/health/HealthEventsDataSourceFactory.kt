/*
 * Builds paging data sources that load one child's health events as (start date, events) pages,
 * keyed by start/end date strings.
 */
package com.ralvinia.home.datasources.health

import androidx.paging.DataSource
import com.ralvinia.sputnik.type.ChildEventCategory
import model.Event

class HealthEventsDataSourceFactory(
    private val childFKey: String,
    private val dateRangeType: HealthEventsKeyedDataSource.DateRange,
    private val selectedCategories: List<ChildEventCategory>? = null
) :
    DataSource.Factory<Pair<String, String>, Pair<String, List<Event>>>() {

    /**
     * Read only in create, so setInitialDates affects sources created after the call, including
     * those made after invalidation.
     */
    private var initialDates: Pair<String, String>? = null

    fun setInitialDates(dates: Pair<String, String>) {
        initialDates = dates
    }


    override fun create(): DataSource<Pair<String, String>, Pair<String, List<Event>>> =
        HealthEventsKeyedDataSource(
            childFKey,
            selectedCategories,
            dateRangeType,
            initialDates
        )

}
