/*
 * Exposes GetChildMediaQuery.Medium.invoke through Apollo's ResponseFieldMapper interface, so map
 * builds a Medium from the given reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryMediumCompanionMapper : ResponseFieldMapper<GetChildMediaQuery.Medium> {
  public override fun map(responseReader: ResponseReader): GetChildMediaQuery.Medium =
      GetChildMediaQuery.Medium.invoke(responseReader)
}
