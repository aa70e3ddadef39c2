/*
 * Reads one nullable edge from a list item: readObject opens the nested object, and
 * ChildEventsEdgeObjectReader builds the Edge from it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildEventsEdgeListItemReader :
    Function1<ResponseReader.ListItemReader, GetChildEventsQuery.Edge?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GetChildEventsQuery.Edge?  =
      reader.readObject<GetChildEventsQuery.Edge>(ChildEventsEdgeObjectReader)
}
