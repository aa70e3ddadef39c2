/*
 * Reads one item of an edges list by opening it as an object and parsing it with the single-edge
 * reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDocumentsQueryDocumentsEdgesReader : (ResponseReader.ListItemReader) ->
    GetDocumentsQuery.Edge {
  override fun invoke(reader: ResponseReader.ListItemReader): GetDocumentsQuery.Edge =
      reader.readObject(GetDocumentsQueryDocumentsEdgeReader)
}
