/*
 * Wraps the TaggedChildren constructor as a function object; NodeTaggedChildrenListReader calls it
 * once for each list element.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeTaggedChildrenReader : Function1<ResponseReader,
    GetDocumentsByChildIdQuery.TaggedChildren> {
  override fun invoke(reader: ResponseReader): GetDocumentsByChildIdQuery.TaggedChildren =
      GetDocumentsByChildIdQuery.TaggedChildren(reader)
}
