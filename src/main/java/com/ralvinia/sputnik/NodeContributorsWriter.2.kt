package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Contributor

internal object NodeContributorsWriter : (List<Contributor?>?, ListItemWriter) -> Unit {
  /**
   * A null list writes no items; a null contributor still gets a writeObject call with null.
   */
  override fun invoke(list: List<Contributor?>?, listItemWriter: ListItemWriter) {
    list?.forEach { contributor ->
      listItemWriter.writeObject(contributor?.marshaller())
    }
  }
}
