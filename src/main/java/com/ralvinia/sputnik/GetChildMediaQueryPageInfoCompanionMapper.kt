/*
 * Exposes GetChildMediaQuery.PageInfo.invoke through Apollo's ResponseFieldMapper interface, so
 * map builds a PageInfo from the given reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryPageInfoCompanionMapper : ResponseFieldMapper<GetChildMediaQuery.PageInfo> {
  public override fun map(responseReader: ResponseReader): GetChildMediaQuery.PageInfo =
      GetChildMediaQuery.PageInfo.invoke(responseReader)
}
