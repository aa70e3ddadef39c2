/*
 * Reads one element of an edge list: readObject opens the item as an object, and the wrapped
 * function hands that object's reader to EdgeReader, which calls Edge.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentrePreviewsByServiceFkeyQuery.Edge

internal object EdgeListItemReader :
    Function1<ResponseReader.ListItemReader, CommsCentrePreviewsByServiceFkeyQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      CommsCentrePreviewsByServiceFkeyQuery.Edge = reader.readObject<Edge>(
      object : Function1<ResponseReader, Edge> {
      override fun invoke(reader: ResponseReader): Edge = EdgeReader(reader)
     })
}
