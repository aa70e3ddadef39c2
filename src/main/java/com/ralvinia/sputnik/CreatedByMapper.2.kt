package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.CreatedBy

/**
 * Adapts CreatedBy.invoke to Apollo's ResponseFieldMapper interface; the class holds no fields.
 */
class CreatedByMapper : ResponseFieldMapper<CreatedBy> {
  override fun map(responseReader: ResponseReader): CreatedBy =
      CreatedBy.invoke(responseReader)
}
