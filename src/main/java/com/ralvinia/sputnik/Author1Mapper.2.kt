package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Author1

/**
 * Adapts Author1.invoke to Apollo's ResponseFieldMapper interface; the class holds no fields.
 */
class Author1Mapper : ResponseFieldMapper<Author1> {
  override fun map(responseReader: ResponseReader): Author1 =
      Author1.invoke(responseReader)
}
