/*
 * Reads a PageInfo from a response reader by delegating to PageInfo.invoke, as a function object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDocumentsQueryDocumentsPageInfoReader : (ResponseReader) ->
    GetDocumentsQuery.PageInfo {
  override fun invoke(reader: ResponseReader): GetDocumentsQuery.PageInfo =
      GetDocumentsQuery.PageInfo.invoke(reader)
}
