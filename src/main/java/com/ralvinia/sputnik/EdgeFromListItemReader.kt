/*
 * Reads each list element as an object and builds it into an Edge by delegating to EdgeFromReader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeFromListItemReader : Function1<ResponseReader.ListItemReader, GetObservationsQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetObservationsQuery.Edge = reader.readObject(EdgeFromReader)
}
