/*
 * Exposes the Documents constructor through Apollo's ResponseFieldMapper, building one Documents
 * from the given reader per map call, as ChildDocumentsReader does as a function.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DocumentsFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Documents> {
  override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Documents =
      GetDocumentsByChildIdQuery.Documents(responseReader)
}
