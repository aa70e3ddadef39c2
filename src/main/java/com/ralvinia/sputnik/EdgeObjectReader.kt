/*
 * Produces an Edge from a ResponseReader by delegating straight to the Edge constructor, wrapped
 * as a shared function object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeObjectReader : Function1<ResponseReader, CommsCentrePreviewsByServiceIdQuery.Edge> {
  public override fun invoke(reader: ResponseReader): CommsCentrePreviewsByServiceIdQuery.Edge =
      CommsCentrePreviewsByServiceIdQuery.Edge(reader)
}
