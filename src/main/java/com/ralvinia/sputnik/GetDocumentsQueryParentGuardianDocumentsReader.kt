/*
 * Reads a Documents value from a response reader by delegating to Documents.invoke, as a function
 * object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDocumentsQueryParentGuardianDocumentsReader : (ResponseReader) ->
    GetDocumentsQuery.Documents {
  override fun invoke(reader: ResponseReader): GetDocumentsQuery.Documents =
      GetDocumentsQuery.Documents.invoke(reader)
}
