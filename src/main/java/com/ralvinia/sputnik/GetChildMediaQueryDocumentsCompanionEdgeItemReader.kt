/*
 * Reads one Edge from a list entry: readObject opens that entry's object and passes its reader to
 * GetChildMediaQueryDocumentsCompanionEdgeReader to build it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryDocumentsCompanionEdgeItemReader : Function1<ResponseReader.ListItemReader,
    GetChildMediaQuery.Edge> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GetChildMediaQuery.Edge =
      reader.readObject(GetChildMediaQueryDocumentsCompanionEdgeReader)
}
