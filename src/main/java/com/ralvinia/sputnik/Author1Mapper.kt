/*
 * Adapts Author1.invoke to Apollo's ResponseFieldMapper interface, so a ResponseReader positioned
 * on that object yields an Author1 value with no extra parsing.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Author1Mapper : ResponseFieldMapper<CommsCentrePreviewsByServiceFkeyQuery.Author1> {
  override fun map(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.Author1 =
      CommsCentrePreviewsByServiceFkeyQuery.Author1.invoke(reader)
}
