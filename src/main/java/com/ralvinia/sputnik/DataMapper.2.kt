package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Data

/**
 * Adapts Data.invoke to Apollo's ResponseFieldMapper interface; the class holds no fields.
 */
class DataMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data =
      Data.invoke(responseReader)
}
