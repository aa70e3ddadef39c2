/*
 * Builds an Edge from a response reader by delegating to Edge.invoke;
 * ChildEventsEdgeListItemReader uses it for each list item.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildEventsEdgeObjectReader : Function1<ResponseReader, GetChildEventsQuery.Edge> {
  public override fun invoke(reader: ResponseReader): GetChildEventsQuery.Edge  =
      GetChildEventsQuery.Edge.invoke(reader)
}
