/*
 * Streams a list of strings to a list item writer, one element at a time in list order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object ChildPermissionsWriter : (List<String>?, ListItemWriter) -> Unit {
  public override fun invoke(list: List<String>?, listItemWriter: ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeString(it) }
  }
}
