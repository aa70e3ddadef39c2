/*
 * Holds the incident and an optional view. Data is pushed to the view only when both are present.
 */
package com.ralvinia.home.features.health.medical.incident

import model.Media
import model.incident.IncidentRecord

class IncidentPresenter {

    private var view: IIncidentView? = null
    private var incident: IncidentRecord? = null

    fun attachView(view: IIncidentView) {
        this.view = view
    }

    fun removeView() {
        view = null
    }

    fun setIncident(incident: IncidentRecord) {
        this.incident = incident
        this.updateDataSet()
    }

    fun updateDataSet() {
        incident?.let {
            view?.updateDataSet(it)
        }
    }

    /**
     * Keeps items whose metadata is null. For example, three media with one signature returns two.
     * Returns null only when no incident is set.
     */
    fun getNonSignatureMediaItems(): List<Media>? {
        val incident = incident ?: return null
        val mediaList = incident.media
        val items: ArrayList<Media> = ArrayList()

        mediaList.forEach {
            if (it.metadata?.type != "signature") {
                items.add(it)
            }
        }
        return items
    }
}
