/*
 * Stateless function object that builds an Edge from a ResponseReader via Edge.invoke;
 * EdgeListItemReader calls it for each list element.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentrePreviewsByServiceFkeyQuery.Edge

internal object EdgeReader : Function1<ResponseReader, CommsCentrePreviewsByServiceFkeyQuery.Edge> {
  override fun invoke(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.Edge =
      Edge.invoke(reader)
}
