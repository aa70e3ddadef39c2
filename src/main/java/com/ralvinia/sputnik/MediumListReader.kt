/*
 * Reads one list element as a Medium object, passing the work to MediumObjectReader for the fields
 * inside.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.Medium

internal object MediumListReader : Function1<ListItemReader, Medium> {
  override fun invoke(reader: ListItemReader) =
      reader.readObject(MediumObjectReader)
}
