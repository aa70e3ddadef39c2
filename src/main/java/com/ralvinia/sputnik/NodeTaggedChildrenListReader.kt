/*
 * Reads one element of a tagged-children list: readObject hands that element's nested reader to
 * NodeTaggedChildrenReader, which builds the TaggedChildren value.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeTaggedChildrenListReader : Function1<ResponseReader.ListItemReader,
    GetDocumentsByChildIdQuery.TaggedChildren> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      GetDocumentsByChildIdQuery.TaggedChildren = reader.readObject<GetDocumentsByChildIdQuery.TaggedChildren> {
    NodeTaggedChildrenReader(it)
  }
}
