/*
 * Reads one item of a media list by opening it as an object and parsing it with the single-medium
 * reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetDocumentsQueryNodeMediaListReader : (ResponseReader.ListItemReader) ->
    GetDocumentsQuery.Medium {
  override fun invoke(reader: ResponseReader.ListItemReader): GetDocumentsQuery.Medium =
      reader.readObject(GetDocumentsQueryNodeMediaReader)
}
