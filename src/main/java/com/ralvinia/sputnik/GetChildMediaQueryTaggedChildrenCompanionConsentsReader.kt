/*
 * Reads one list entry as a String with readString; the nullable return type lets a null entry
 * come back as null.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetChildMediaQueryTaggedChildrenCompanionConsentsReader : Function1<ResponseReader.ListItemReader,
    String?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): String? = reader.readString()
}
