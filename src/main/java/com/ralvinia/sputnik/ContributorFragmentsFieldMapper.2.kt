package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for the Fragments holder; all parsing is in Fragments.invoke, none here.
 */
class ContributorFragmentsFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Contributor.Fragments> {
  public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Contributor.Fragments  =
      GetChildEventsQuery.Contributor.Fragments.invoke(responseReader)
}
