/*
 * Writes the media list through the ListItemWriter, one entry per medium in list order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.ralvinia.sputnik.GetMomentByIdQuery.Medium

// Writes each medium's marshaller, or null for a missing medium.
internal object MomentMediaWriter : Function2<List<Medium?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Medium?>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing; for [m, null] it writes m.marshaller() then null.
    if (list != null) {
      val itemWriter: ListItemWriter = listItemWriter

      list.forEach(action = {
        itemWriter.writeObject(it?.marshaller())
      })
    }
  }
}
