/*
 * Reads each list element as an object and builds it into a Medium by delegating to
 * MediumFromReader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object MediumFromListItemReader : Function1<ResponseReader.ListItemReader, GetObservationsQuery.Medium> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetObservationsQuery.Medium = reader.readObject(MediumFromReader)
}
