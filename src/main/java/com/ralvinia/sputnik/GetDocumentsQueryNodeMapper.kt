/*
 * Maps a response reader to a Node through Node.invoke, offering that parsing as a
 * ResponseFieldMapper.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetDocumentsQueryNodeMapper : ResponseFieldMapper<GetDocumentsQuery.Node> {
  override fun map(responseReader: ResponseReader): GetDocumentsQuery.Node =
      GetDocumentsQuery.Node.invoke(responseReader)
}
