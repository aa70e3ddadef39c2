/*
 * Reads one item of a tagged-children list by opening it as an object and parsing it with the
 * TaggedChildren reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDocumentsQueryNodeTaggedChildrenListReader : (ResponseReader.ListItemReader) ->
    GetDocumentsQuery.TaggedChildren {
  override fun invoke(reader: ResponseReader.ListItemReader): GetDocumentsQuery.TaggedChildren =
      reader.readObject(GetDocumentsQueryNodeTaggedChildrenReader)
}
