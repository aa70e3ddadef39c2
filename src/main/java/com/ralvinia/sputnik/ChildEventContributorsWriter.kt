/*
 * Serializes a nullable list of contributors into a response list, one object per element, using
 * each contributor's own marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.ralvinia.sputnik.GetChildEventByIDQuery.Contributor

internal object ChildEventContributorsWriter : Function2<List<Contributor?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Contributor?>?, listItemWriter: ListItemWriter) {
    // A null list writes no items; a null element still passes null to writeObject.
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
