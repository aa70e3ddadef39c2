/*
 * Lets code that expects an Apollo ResponseFieldMapper build a CreatedBy1 by passing the reader
 * straight to CreatedBy1.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.CreatedBy1

class CreatedBy1Mapper : ResponseFieldMapper<CreatedBy1> {
  override fun map(responseReader: ResponseReader): CreatedBy1 =
      CreatedBy1.invoke(responseReader)
}
