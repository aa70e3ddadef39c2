/*
 * Writes a list of edges item by item, each one through the marshaller that edge provides.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgesWriter : Function2<List<CommsCentrePreviewsByServiceFkeyQuery.Edge?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(data: List<CommsCentrePreviewsByServiceFkeyQuery.Edge?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null edge passes null to writeObject.
    data?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
