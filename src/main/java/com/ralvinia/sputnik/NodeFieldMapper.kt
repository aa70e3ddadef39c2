/*
 * Maps a response onto a Node by delegating to Node.invoke, the same construction that
 * EdgeNodeReader performs.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Node> {
  public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Node  =
      GetChildEventsQuery.Node.invoke(responseReader)
}
