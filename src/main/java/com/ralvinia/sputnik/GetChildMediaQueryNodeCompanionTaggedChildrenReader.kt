/*
 * Wraps GetChildMediaQuery.TaggedChildren.invoke as a Function1 over ResponseReader, building one
 * TaggedChildren value from an object reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryNodeCompanionTaggedChildrenReader : Function1<ResponseReader,
    GetChildMediaQuery.TaggedChildren> {
  public override fun invoke(reader: ResponseReader): GetChildMediaQuery.TaggedChildren =
      GetChildMediaQuery.TaggedChildren.invoke(reader)
}
