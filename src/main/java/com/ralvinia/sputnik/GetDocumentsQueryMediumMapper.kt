/*
 * Maps a response reader to a Medium through Medium.invoke, offering that parsing as a
 * ResponseFieldMapper.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetDocumentsQueryMediumMapper : ResponseFieldMapper<GetDocumentsQuery.Medium> {
  override fun map(responseReader: ResponseReader): GetDocumentsQuery.Medium =
      GetDocumentsQuery.Medium.invoke(responseReader)
}
