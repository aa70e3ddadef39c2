/*
 * Wraps the Child constructor as a function object, turning a ResponseReader into one Child value
 * per call.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContextChildReader : Function1<ResponseReader,
    GetDocumentsByChildIdQuery.Child> {
  override fun invoke(reader: ResponseReader): GetDocumentsByChildIdQuery.Child =
      GetDocumentsByChildIdQuery.Child(reader)
}
