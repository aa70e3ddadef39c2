/*
 * Turns a response reader into the query's PageInfo by passing the reader straight to
 * PageInfo(reader), which does the field reading.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommsCentrePreviewsByServiceIdQueryPageInfoMapper :
    ResponseFieldMapper<CommsCentrePreviewsByServiceIdQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): CommsCentrePreviewsByServiceIdQuery.PageInfo =
      CommsCentrePreviewsByServiceIdQuery.PageInfo(responseReader)
}
