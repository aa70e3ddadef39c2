/*
 * Maps a response reader to an Edge through Edge.invoke, offering the same parsing as a
 * ResponseFieldMapper.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetDocumentsQueryEdgeMapper : ResponseFieldMapper<GetDocumentsQuery.Edge> {
  override fun map(responseReader: ResponseReader): GetDocumentsQuery.Edge =
      GetDocumentsQuery.Edge.invoke(responseReader)
}
