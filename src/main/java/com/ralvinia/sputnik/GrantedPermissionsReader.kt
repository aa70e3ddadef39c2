/*
 * Reads one granted-permission list item as a string, which may be null.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object GrantedPermissionsReader : (ListItemReader) -> String? {
  public override fun invoke(reader: ListItemReader): String? = reader.readString()
}
