/*
 * Callback taking the id of the media item to show first.
 */
package com.ralvinia.home.features.health.medical.incident

interface IncidentSummaryClickListener {

    fun onMediaPreviewClicked(selectedMediaId: Int)

}
