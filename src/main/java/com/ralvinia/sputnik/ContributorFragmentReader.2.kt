package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.Contributor

/**
 * Reads the fragment type Contributor, not GetChildEventsQuery.Contributor of the same name.
 */
internal object ContributorFragmentReader : Function1<ResponseReader, Contributor?> {
  public override fun invoke(reader: ResponseReader): Contributor?  = Contributor.invoke(reader)
}
