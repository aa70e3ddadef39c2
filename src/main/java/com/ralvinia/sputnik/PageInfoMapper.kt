/*
 * Maps a ResponseReader to a PageInfo through Apollo's ResponseFieldMapper interface, leaving all
 * field reading to PageInfo.invoke with the same reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceFkeyQuery.PageInfo> {
  override fun map(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.PageInfo =
      CommsCentrePreviewsByServiceFkeyQuery.PageInfo.invoke(reader)
}
