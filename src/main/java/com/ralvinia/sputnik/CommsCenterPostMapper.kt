/*
 * Lets code that expects an Apollo ResponseFieldMapper build a CommsCenterPost by passing the
 * reader straight to CommsCenterPost.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.CommsCenterPost

class CommsCenterPostMapper : ResponseFieldMapper<CommsCenterPost> {
  override fun map(responseReader: ResponseReader): CommsCenterPost =
      CommsCenterPost.invoke(responseReader)
}
