/*
 * Exposes GetChildMediaQuery.TaggedChildren.invoke through Apollo's ResponseFieldMapper interface;
 * map passes its reader unchanged and returns the built TaggedChildren.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryTaggedChildrenCompanionMapper : ResponseFieldMapper<GetChildMediaQuery.TaggedChildren> {
  public override fun map(responseReader: ResponseReader): GetChildMediaQuery.TaggedChildren =
      GetChildMediaQuery.TaggedChildren.invoke(responseReader)
}
