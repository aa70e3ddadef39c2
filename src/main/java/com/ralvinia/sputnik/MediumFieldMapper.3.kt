package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a Medium from the reader. NodeMediumReader builds it through the same constructor.
 */
class MediumFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Medium> {
  override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Medium =
      GetDocumentsByChildIdQuery.Medium(responseReader)
}
