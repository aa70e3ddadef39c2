/*
 * Reads a TaggedChildren value from a response reader by delegating to TaggedChildren.invoke, as a
 * function object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDocumentsQueryNodeTaggedChildrenReader : (ResponseReader) ->
    GetDocumentsQuery.TaggedChildren {
  override fun invoke(reader: ResponseReader): GetDocumentsQuery.TaggedChildren =
      GetDocumentsQuery.TaggedChildren.invoke(reader)
}
