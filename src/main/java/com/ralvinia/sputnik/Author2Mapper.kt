/*
 * Lets code that expects an Apollo ResponseFieldMapper build an Author2 by passing the reader
 * straight to Author2.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Author2

class Author2Mapper : ResponseFieldMapper<Author2> {
  override fun map(responseReader: ResponseReader): Author2 =
      Author2.invoke(responseReader)
}
