/*
 * Builds the query's Data result from an Apollo ResponseReader by handing all field reading to
 * Data.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetChildMediaQueryResponseFieldMapper : ResponseFieldMapper<GetChildMediaQuery.Data> {
  override fun map(reader: ResponseReader): GetChildMediaQuery.Data {
    return GetChildMediaQuery.Data.invoke(reader);
  }
}
