package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a Child from the reader. Field parsing stays in Child's constructor.
 */
class ChildFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Child> {
  override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Child =
      GetDocumentsByChildIdQuery.Child(responseReader)
}
