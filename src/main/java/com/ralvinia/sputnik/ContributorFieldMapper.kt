/*
 * Lets a response-field-mapper consumer build a query-level Contributor by passing the reader
 * straight to Contributor.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.Contributor

class ContributorFieldMapper : ResponseFieldMapper<Contributor> {
  override fun map(reader: ResponseReader): Contributor = Contributor.invoke(reader)
}
