package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Author

/**
 * Adapts Author.invoke to Apollo's ResponseFieldMapper interface; the class holds no fields.
 */
class AuthorMapper : ResponseFieldMapper<Author> {
  override fun map(responseReader: ResponseReader): Author =
      Author.invoke(responseReader)
}
