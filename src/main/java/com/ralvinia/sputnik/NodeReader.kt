/*
 * Stateless function object that builds a Node from a ResponseReader by calling Node.invoke with
 * the same reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentrePreviewsByServiceFkeyQuery.Node

internal object NodeReader : Function1<ResponseReader, CommsCentrePreviewsByServiceFkeyQuery.Node> {
  override fun invoke(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.Node =
      Node.invoke(reader)
}
