/*
 * View contract that receives the services to show, each paired with its children.
 */
package com.ralvinia.home.features.shared.selection.service

import com.ralvinia.home.model.classes.ServiceChildren

interface IServiceSelectionView {
    fun updateServiceList(serviceList: List<ServiceChildren>)
}
