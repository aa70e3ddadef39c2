/*
 * Maps a response reader to a Documents value by delegating to Documents.invoke, for callers that
 * need a ResponseFieldMapper.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetDocumentsQueryDocumentsMapper : ResponseFieldMapper<GetDocumentsQuery.Documents> {
  override fun map(responseReader: ResponseReader): GetDocumentsQuery.Documents =
      GetDocumentsQuery.Documents.invoke(responseReader)
}
