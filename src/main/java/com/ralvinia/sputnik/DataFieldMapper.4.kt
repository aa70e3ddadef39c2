package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for the query's root Data. Data's constructor reads every field.
 */
class DataFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Data> {
  override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Data =
      GetDocumentsByChildIdQuery.Data(responseReader)
}
