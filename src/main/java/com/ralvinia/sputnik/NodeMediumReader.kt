/*
 * Wraps the Medium constructor as a function object; NodeMediaListReader calls it once for each
 * media list element.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeMediumReader : Function1<ResponseReader, GetDocumentsByChildIdQuery.Medium> {
  override fun invoke(reader: ResponseReader): GetDocumentsByChildIdQuery.Medium =
      GetDocumentsByChildIdQuery.Medium(reader)
}
