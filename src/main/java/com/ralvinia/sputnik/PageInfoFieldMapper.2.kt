package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a PageInfo from the reader. It matches DocumentsPageInfoReader, since both call the same
 * constructor.
 */
class PageInfoFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.PageInfo =
      GetDocumentsByChildIdQuery.PageInfo(responseReader)
}
