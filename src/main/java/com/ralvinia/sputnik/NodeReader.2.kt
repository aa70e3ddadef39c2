package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Node

/**
 * Stateless singleton that lets the Node constructor be passed as a plain reader function.
 */
internal object NodeReader : (ResponseReader) -> Node {
  override fun invoke(reader: ResponseReader) = Node(reader)
}
