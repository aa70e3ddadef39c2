package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts PageInfo.invoke to ResponseFieldMapper for the current object.
 */
class PageInfoMapper : ResponseFieldMapper<GetObservationsQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): GetObservationsQuery.PageInfo =
      GetObservationsQuery.PageInfo.invoke(responseReader)
}
