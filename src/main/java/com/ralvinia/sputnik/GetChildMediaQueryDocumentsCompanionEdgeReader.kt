/*
 * Wraps GetChildMediaQuery.Edge.invoke as a Function1 over ResponseReader, building one Edge from
 * an object reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryDocumentsCompanionEdgeReader : Function1<ResponseReader, GetChildMediaQuery.Edge> {
  public override fun invoke(reader: ResponseReader): GetChildMediaQuery.Edge =
      GetChildMediaQuery.Edge.invoke(reader)
}
