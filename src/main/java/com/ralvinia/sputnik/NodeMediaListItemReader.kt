/*
 * Reads one nullable medium from a list item: readObject opens the nested object, and
 * NodeMediumObjectReader builds the Medium from it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeMediaListItemReader :
    Function1<ResponseReader.ListItemReader, GetChildEventsQuery.Medium?> {
  public override
      fun invoke(reader: ResponseReader.ListItemReader): GetChildEventsQuery.Medium?  =
      reader.readObject<GetChildEventsQuery.Medium>(NodeMediumObjectReader)
}
