/*
 * Parses the query's Contributor object from a response reader; ContributorListReader uses it for
 * each list element.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.Contributor

internal object ContributorObjectReader : Function1<ResponseReader, Contributor> {
  override fun invoke(reader: ResponseReader) = Contributor.invoke(reader)
}
