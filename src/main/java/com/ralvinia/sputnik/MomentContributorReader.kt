/*
 * Builds a Contributor from a ResponseReader via Contributor.invoke; MomentContributorsReader
 * passes this object to readObject per list entry.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Contributor

internal object MomentContributorReader : Function1<ResponseReader, Contributor> {
  override fun invoke(reader: ResponseReader): Contributor = Contributor.invoke(reader)
}
