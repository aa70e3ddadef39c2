/*
 * Maps a response into the contributor's Fragments by passing the ResponseReader to
 * Fragments.invoke; the mapper holds no state, so one instance can serve repeated calls.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Contributor.Fragments

class ContributorFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
}
