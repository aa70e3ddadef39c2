/*
 * Wraps the Documents constructor as a function object, turning a ResponseReader into one
 * Documents value per call.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildDocumentsReader : Function1<ResponseReader,
    GetDocumentsByChildIdQuery.Documents> {
  override fun invoke(reader: ResponseReader): GetDocumentsByChildIdQuery.Documents =
      GetDocumentsByChildIdQuery.Documents(reader)
}
