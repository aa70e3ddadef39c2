package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a whole response to Data by delegating to Data.invoke.
 */
internal object DataFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Data> {
  override fun map(responseReader: ResponseReader): GetChildEventsQuery.Data = GetChildEventsQuery.Data.invoke(responseReader)
}
