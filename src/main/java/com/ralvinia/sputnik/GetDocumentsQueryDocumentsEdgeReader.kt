/*
 * Builds one Edge from a response reader by delegating to Edge.invoke, as a function object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDocumentsQueryDocumentsEdgeReader : (ResponseReader) ->
    GetDocumentsQuery.Edge {
  override fun invoke(reader: ResponseReader): GetDocumentsQuery.Edge = GetDocumentsQuery.Edge.invoke(reader)
}
