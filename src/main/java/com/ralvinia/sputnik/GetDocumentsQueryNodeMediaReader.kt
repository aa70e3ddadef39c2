/*
 * Reads a Medium from a response reader by delegating to Medium.invoke, as a function object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDocumentsQueryNodeMediaReader : (ResponseReader) -> GetDocumentsQuery.Medium {
  override fun invoke(reader: ResponseReader): GetDocumentsQuery.Medium =
      GetDocumentsQuery.Medium.invoke(reader)
}
