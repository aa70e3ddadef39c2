/*
 * Maps a response reader to a TaggedChildren value through TaggedChildren.invoke, offering that
 * parsing as a ResponseFieldMapper.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetDocumentsQueryTaggedChildrenMapper : ResponseFieldMapper<GetDocumentsQuery.TaggedChildren> {
  override fun map(responseReader: ResponseReader): GetDocumentsQuery.TaggedChildren =
      GetDocumentsQuery.TaggedChildren.invoke(responseReader)
}
