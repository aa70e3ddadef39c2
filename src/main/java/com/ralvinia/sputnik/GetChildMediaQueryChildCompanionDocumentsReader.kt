/*
 * Wraps GetChildMediaQuery.Documents.invoke as a Function1 over ResponseReader, so a Documents
 * object is built by passing this reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryChildCompanionDocumentsReader : Function1<ResponseReader,
    GetChildMediaQuery.Documents> {
  public override fun invoke(reader: ResponseReader): GetChildMediaQuery.Documents =
      GetChildMediaQuery.Documents.invoke(reader)
}
