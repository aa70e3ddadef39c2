/*
 * Lets a response-field-mapper consumer build the Contributor Fragments holder by handing the
 * reader directly to Fragments.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.Contributor.Fragments

class ContributorFragmentsFieldMapper : ResponseFieldMapper<Fragments> {
  override fun map(reader: ResponseReader): Fragments = Fragments.invoke(reader)
}
