package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a Node from the reader. Fields are read by Node's constructor, not here.
 */
class NodeFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Node> {
  override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Node =
      GetDocumentsByChildIdQuery.Node(responseReader)
}
