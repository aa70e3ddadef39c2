package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.Node

/**
 * Adapts the Node constructor to ResponseFieldMapper; it is the class counterpart of NodeReader.
 */
class NodeMapper : ResponseFieldMapper<Node> {
  override fun map(responseReader: ResponseReader) = Node(responseReader)
}
