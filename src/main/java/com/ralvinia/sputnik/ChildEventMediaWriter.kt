/*
 * Serializes a nullable list of media into a response list, one object per element, through each
 * medium's marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.ralvinia.sputnik.GetChildEventByIDQuery.Medium

internal object ChildEventMediaWriter : Function2<List<Medium?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Medium?>?, listItemWriter: ListItemWriter) {
    // A null list writes no items; null elements pass null to writeObject.
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
