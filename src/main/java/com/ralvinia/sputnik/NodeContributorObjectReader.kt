/*
 * Builds a Contributor from a response reader through Contributor.invoke;
 * NodeContributorsListItemReader hands it to readObject for each list item.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeContributorObjectReader : Function1<ResponseReader, GetChildEventsQuery.Contributor> {
  public override
      fun invoke(reader: ResponseReader): GetChildEventsQuery.Contributor  =
      GetChildEventsQuery.Contributor.invoke(reader)
}
