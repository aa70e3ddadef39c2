/*
 * Reads one list item as a Child object, with the query's ChildReader parsing its fields.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.ralvinia.sputnik.GetParentGuardianDetailsQuery.Child

internal object ChildrenReader : (ListItemReader) -> Child {
  public override fun invoke(reader: ListItemReader): Child = reader.readObject(GetParentGuardianDetailsQuery.ChildReader)
}
