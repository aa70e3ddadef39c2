/*
 * Writes a nullable list of Edge values through a ListItemWriter, one writeObject call per
 * element, using each edge's own marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CommsCenterPreviewsEdgesWriter : Function2<List<CommsCentrePreviewsByServiceIdQuery.Edge?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<CommsCentrePreviewsByServiceIdQuery.Edge?>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, while a null element is not skipped and passes null to
    // writeObject.
    if (list != null) {
      for (`value` in list) {
        listItemWriter.writeObject(`value`?.marshaller())
      }
    }
  }
}
