/*
 * Maps a response onto an Edge by delegating to Edge.invoke, the same construction
 * ChildEventsEdgeObjectReader uses for list items.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Edge> {
  public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Edge  =
      GetChildEventsQuery.Edge.invoke(responseReader)
}
