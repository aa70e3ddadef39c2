/*
 * Reads one nullable contributor from a list item: readObject opens the nested object, and
 * NodeContributorObjectReader builds the Contributor from it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeContributorsListItemReader :
    Function1<ResponseReader.ListItemReader, GetChildEventsQuery.Contributor?> {
  public override
      fun invoke(reader: ResponseReader.ListItemReader): GetChildEventsQuery.Contributor?  =
      reader.readObject<GetChildEventsQuery.Contributor>(NodeContributorObjectReader)
}
