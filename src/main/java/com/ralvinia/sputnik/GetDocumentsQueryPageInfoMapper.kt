/*
 * Maps a response reader to a PageInfo through PageInfo.invoke, offering that parsing as a
 * ResponseFieldMapper.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetDocumentsQueryPageInfoMapper : ResponseFieldMapper<GetDocumentsQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): GetDocumentsQuery.PageInfo =
      GetDocumentsQuery.PageInfo.invoke(responseReader)
}
