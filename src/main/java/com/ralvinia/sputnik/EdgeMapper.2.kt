package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Edge

/**
 * Adapts the Edge constructor to ResponseFieldMapper; each call builds one new Edge per reader.
 */
class EdgeMapper : ResponseFieldMapper<Edge> {
  override fun map(responseReader: ResponseReader) = Edge(responseReader)
}
