/*
 * Exposes GetChildMediaQuery.Data.invoke through Apollo's ResponseFieldMapper interface; map
 * passes the reader unchanged and returns the Data it builds.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryDataCompanionMapper : ResponseFieldMapper<GetChildMediaQuery.Data> {
  public override fun map(responseReader: ResponseReader): GetChildMediaQuery.Data =
      GetChildMediaQuery.Data.invoke(responseReader)
}
