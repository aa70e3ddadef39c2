package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same parse as ParentGuardianReader, wrapped for callers that take a ResponseFieldMapper.
 */
public class ParentGuardianMapper : ResponseFieldMapper<GetCommsCenterPostByFkeyQuery.ParentGuardian> {
  public override fun map(responseReader: ResponseReader): GetCommsCenterPostByFkeyQuery.ParentGuardian =
      GetCommsCenterPostByFkeyQuery.ParentGuardian.invoke(responseReader)
}
