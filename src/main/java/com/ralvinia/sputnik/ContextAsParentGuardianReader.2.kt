package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByIdQuery.AsParentGuardian

/**
 * Same target as AsParentGuardianMapper, exposed as a Function1 instead of a mapper.
 */
internal object ContextAsParentGuardianReader : Function1<ResponseReader, AsParentGuardian> {
  override fun invoke(reader: ResponseReader) = AsParentGuardian.invoke(reader)
}
