/*
 * Parses a Medium object from a response reader; MediumListReader uses it for each list element.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetChildEventByIDQuery.Medium

internal object MediumObjectReader : Function1<ResponseReader, Medium> {
  override fun invoke(reader: ResponseReader) = Medium.invoke(reader)
}
