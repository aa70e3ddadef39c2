package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetIncidentRecordsQuery.PageInfo

/**
 * Stateless singleton that lets the PageInfo constructor be passed as a plain reader function.
 */
internal object PageInfoReader : (ResponseReader) -> PageInfo {
  override fun invoke(reader: ResponseReader) = PageInfo(reader)
}
