/*
 * Reads a Node from a response reader by delegating to Node.invoke, as a function object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDocumentsQueryEdgeNodeReader : (ResponseReader) -> GetDocumentsQuery.Node {
  override fun invoke(reader: ResponseReader): GetDocumentsQuery.Node =
      GetDocumentsQuery.Node.invoke(reader)
}
