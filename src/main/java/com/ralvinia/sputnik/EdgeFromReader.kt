/*
 * Builds an Edge from a response reader by calling Edge(reader), packaged as a function value.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeFromReader : Function1<ResponseReader, GetObservationsQuery.Edge> {
  override fun invoke(reader: ResponseReader): GetObservationsQuery.Edge = GetObservationsQuery.Edge(reader)
}
