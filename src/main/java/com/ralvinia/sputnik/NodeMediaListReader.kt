/*
 * Reads one element of a media list: readObject hands that element's nested reader to
 * NodeMediumReader, which builds the Medium.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeMediaListReader : Function1<ResponseReader.ListItemReader,
    GetDocumentsByChildIdQuery.Medium> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetDocumentsByChildIdQuery.Medium =
      reader.readObject<GetDocumentsByChildIdQuery.Medium> {
    NodeMediumReader(it)
  }
}
