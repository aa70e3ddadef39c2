/*
 * Wraps the Context constructor as a function object, giving the same result as ContextFieldMapper
 * but usable as a plain lambda.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataContextReader : Function1<ResponseReader,
    GetDocumentsByChildIdQuery.Context> {
  override fun invoke(reader: ResponseReader): GetDocumentsByChildIdQuery.Context =
      GetDocumentsByChildIdQuery.Context(reader)
}
