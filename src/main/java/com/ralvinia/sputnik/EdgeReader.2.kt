package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Edge

/**
 * Stateless singleton that turns a single object reader into an Edge through its constructor.
 */
internal object EdgeReader : (ResponseReader) -> Edge {
  override fun invoke(reader: ResponseReader) = Edge(reader)
}
