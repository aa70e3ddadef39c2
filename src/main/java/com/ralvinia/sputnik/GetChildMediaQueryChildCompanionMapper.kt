/*
 * Exposes GetChildMediaQuery.Child.invoke through Apollo's ResponseFieldMapper interface; map
 * hands its reader straight over and returns the built Child.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryChildCompanionMapper : ResponseFieldMapper<GetChildMediaQuery.Child> {
  public override fun map(responseReader: ResponseReader): GetChildMediaQuery.Child =
      GetChildMediaQuery.Child.invoke(responseReader)
}
