/*
 * Adapts Author.invoke to Apollo's ResponseFieldMapper interface, so a ResponseReader positioned
 * on that object yields an Author value with no extra parsing.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AuthorMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceFkeyQuery.Author> {
  override fun map(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.Author =
      CommsCentrePreviewsByServiceFkeyQuery.Author.invoke(reader)
}
