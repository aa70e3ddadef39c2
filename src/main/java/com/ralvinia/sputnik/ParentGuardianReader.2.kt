package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton usable wherever a (ResponseReader) -> ParentGuardian function is expected.
 */
internal object ParentGuardianReader : Function1<ResponseReader, GetCommsCenterPostByFkeyQuery.ParentGuardian> {
  override fun invoke(reader: ResponseReader): GetCommsCenterPostByFkeyQuery.ParentGuardian =
      GetCommsCenterPostByFkeyQuery.ParentGuardian.invoke(reader)
}
