/*
 * Exposes CommsCenterPost parsing as a reusable function object over an Apollo ResponseReader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsParentGuardianCommsCenterPostReader : Function1<ResponseReader,
    GetCommsCenterPostByIdQuery.CommsCenterPost> {
  override fun invoke(reader: ResponseReader) = GetCommsCenterPostByIdQuery.CommsCenterPost.invoke(reader)
}
