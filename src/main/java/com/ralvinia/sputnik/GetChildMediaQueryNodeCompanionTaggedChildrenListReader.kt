/*
 * Reads one TaggedChildren per list entry: readObject opens the entry's object, then
 * GetChildMediaQueryNodeCompanionTaggedChildrenReader builds the value from it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryNodeCompanionTaggedChildrenListReader : Function1<ResponseReader.ListItemReader,
    GetChildMediaQuery.TaggedChildren> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GetChildMediaQuery.TaggedChildren =
      reader.readObject(GetChildMediaQueryNodeCompanionTaggedChildrenReader)
}
