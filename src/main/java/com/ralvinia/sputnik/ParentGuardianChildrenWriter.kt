/*
 * Writes a list of Child objects by giving each element's marshaller to the list item writer, in
 * order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.ralvinia.sputnik.GetParentGuardianDetailsQuery.Child

internal object ParentGuardianChildrenWriter : (List<Child?>?, ListItemWriter) -> Unit {
  public override fun invoke(list: List<Child?>?, listItemWriter: ListItemWriter) {
    // A null element passes a null marshaller, and a null list writes nothing.
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
