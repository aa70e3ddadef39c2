/*
 * Builds a Medium from a response reader through Medium.invoke; NodeMediaListItemReader hands it
 * to readObject for each list item.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeMediumObjectReader : Function1<ResponseReader, GetChildEventsQuery.Medium> {
  public override fun invoke(reader: ResponseReader): GetChildEventsQuery.Medium  =
      GetChildEventsQuery.Medium.invoke(reader)
}
