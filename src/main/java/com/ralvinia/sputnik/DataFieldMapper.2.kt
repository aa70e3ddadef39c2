package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for the query's Data type; all parsing is in Data.invoke.
 */
class DataFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Data> {
  public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Data  =
      GetChildEventsQuery.Data.invoke(responseReader)
}
