/*
 * Maps a response reader to the query's Data through Data.invoke, the same parsing
 * GetDocumentsQueryDataMapper performs.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetDocumentsQueryResponseFieldMapper : ResponseFieldMapper<GetDocumentsQuery.Data> {
  override fun map(responseReader: ResponseReader): GetDocumentsQuery.Data =
      GetDocumentsQuery.Data.invoke(responseReader)
}
