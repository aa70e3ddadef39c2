/*
 * Wraps the PageInfo constructor as a function object, building one PageInfo from a ResponseReader
 * per call.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object DocumentsPageInfoReader : Function1<ResponseReader,
    GetDocumentsByChildIdQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): GetDocumentsByChildIdQuery.PageInfo =
      GetDocumentsByChildIdQuery.PageInfo(reader)
}
