/*
 * Exposes CommsCenterPost's invoke as a singleton Function1 that turns a ResponseReader into a
 * CommsCenterPost, adding no logic of its own.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommsCenterPostReader : Function1<ResponseReader, GetCommsCenterPostByFkeyQuery.CommsCenterPost> {
  override fun invoke(reader: ResponseReader): GetCommsCenterPostByFkeyQuery.CommsCenterPost =
      GetCommsCenterPostByFkeyQuery.CommsCenterPost.invoke(reader)
}
