package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writer that accepts a list of strings and writes each of them to the Apollo list item writer
 */
internal object TaggedChildrenWriter : Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<String>?, value: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, leaving the item writer untouched.
    list?.forEach { it ->
      value.writeString(it)
    }
  }
}
