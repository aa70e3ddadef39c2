/*
 * Reads one Medium per list entry: readObject opens the entry's object and
 * GetChildMediaQueryNodeCompanionMediaReader builds the Medium from it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryNodeCompanionMediaListReader : Function1<ResponseReader.ListItemReader,
    GetChildMediaQuery.Medium> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GetChildMediaQuery.Medium =
      reader.readObject(GetChildMediaQueryNodeCompanionMediaReader)
}
