package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Medium

internal object NodeMediaWriter : (List<Medium?>?, ListItemWriter) -> Unit {
  /**
   * A null list writes nothing; a null medium passes a null marshaller instead of being dropped.
   */
  override fun invoke(list: List<Medium?>?, listItemWriter: ListItemWriter) {
    list?.forEach { medium ->
      listItemWriter.writeObject(medium?.marshaller())
    }
  }
}
