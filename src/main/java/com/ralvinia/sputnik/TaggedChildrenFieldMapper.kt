/*
 * Exposes the TaggedChildren constructor through Apollo's ResponseFieldMapper, building one value
 * from the given reader per map call, as NodeTaggedChildrenReader does as a function.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TaggedChildrenFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.TaggedChildren> {
  override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.TaggedChildren =
      GetDocumentsByChildIdQuery.TaggedChildren(responseReader)
}
