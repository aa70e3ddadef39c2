package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter exposing Contributor parsing as a mapper; logic stays in Contributor.invoke.
 */
class ContributorFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Contributor> {
  public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Contributor  =
      GetChildEventsQuery.Contributor.invoke(responseReader)
}
