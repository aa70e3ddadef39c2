package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for Medium; shares Medium.invoke with NodeMediumObjectReader, so both parse alike.
 */
class MediumFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Medium> {
  public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Medium  =
      GetChildEventsQuery.Medium.invoke(responseReader)
}
