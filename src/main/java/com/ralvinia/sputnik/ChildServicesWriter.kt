/*
 * Serializes a list of Service objects by handing each element's marshaller to the list item
 * writer, in order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.ralvinia.sputnik.GetParentGuardianDetailsQuery.Service

internal object ChildServicesWriter : (List<Service?>?, ListItemWriter) -> Unit {
  public override fun invoke(list: List<Service?>?, listItemWriter: ListItemWriter) {
    // A null element passes a null marshaller, and a null list writes nothing.
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
