/*
 * Writes the children list through the ListItemWriter, one entry per child in list order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.ralvinia.sputnik.GetMomentByIdQuery.Child

// Writes each child's marshaller, or null for a missing child.
internal object MomentChildrenWriter : Function2<List<Child?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Child?>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing; for [a, null] it writes a.marshaller() then null.
    if (list != null) {
      val itemWriter: ListItemWriter = listItemWriter

      list.forEach(action = {
        itemWriter.writeObject(it?.marshaller())
      })
    }
  }
}
