/*
 * Exposes the Context constructor through Apollo's ResponseFieldMapper interface, so each map call
 * builds a new Context from the given reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContextFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Context> {
  override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Context =
      GetDocumentsByChildIdQuery.Context(responseReader)
}
