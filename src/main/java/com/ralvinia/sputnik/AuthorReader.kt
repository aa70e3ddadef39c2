/*
 * Wraps Author2's invoke as a singleton Function1, so a ResponseReader can be read into an
 * Author2.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object AuthorReader : Function1<ResponseReader, GetCommsCenterPostByFkeyQuery.Author2> {
  override fun invoke(reader: ResponseReader): GetCommsCenterPostByFkeyQuery.Author2 =
      GetCommsCenterPostByFkeyQuery.Author2.invoke(reader)
}
