/*
 * Callback contract for a back click and for choosing a service.
 */
package com.ralvinia.home.features.shared.selection.service

import com.velralin.model.Service

interface IServiceSelectionBackNavigationClickListener {
    fun onBackClicked()
    fun onServiceSelected(service: Service)
}
