/*
 * Exposes GetChildMediaQuery.Edge.invoke through Apollo's ResponseFieldMapper interface, so map
 * builds an Edge from the given reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryEdgeCompanionMapper : ResponseFieldMapper<GetChildMediaQuery.Edge> {
  public override fun map(responseReader: ResponseReader): GetChildMediaQuery.Edge =
      GetChildMediaQuery.Edge.invoke(responseReader)
}
