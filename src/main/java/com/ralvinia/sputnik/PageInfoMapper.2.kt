package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.PageInfo

/**
 * Adapts the PageInfo constructor to ResponseFieldMapper; it is the class counterpart of
 * PageInfoReader.
 */
class PageInfoMapper : ResponseFieldMapper<PageInfo> {
  override fun map(responseReader: ResponseReader) = PageInfo(responseReader)
}
