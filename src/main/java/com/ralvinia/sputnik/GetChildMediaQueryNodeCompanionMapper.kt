/*
 * Exposes GetChildMediaQuery.Node.invoke through Apollo's ResponseFieldMapper interface, so map
 * builds a Node from the given reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryNodeCompanionMapper : ResponseFieldMapper<GetChildMediaQuery.Node> {
  public override fun map(responseReader: ResponseReader): GetChildMediaQuery.Node =
      GetChildMediaQuery.Node.invoke(responseReader)
}
