/*
 * Reads one permission list item from the list reader as a string, which may be null.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object PermissionsReader : (ListItemReader) -> String? {
  public override fun invoke(reader: ListItemReader): String? = reader.readString()
}
