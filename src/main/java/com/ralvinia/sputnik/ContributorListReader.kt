/*
 * Reads one list element as a Contributor object, passing the work to ContributorObjectReader for
 * the fields inside.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.Contributor

internal object ContributorListReader : Function1<ListItemReader, Contributor> {
  override fun invoke(reader: ListItemReader) =
      reader.readObject(ContributorObjectReader)
}
