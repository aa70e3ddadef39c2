package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for Child; NodeChildReader parses through the same Child.invoke.
 */
class ChildFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Child> {
  public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Child  =
      GetChildEventsQuery.Child.invoke(responseReader)
}
