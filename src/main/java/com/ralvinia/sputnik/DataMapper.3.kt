package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for the whole response; it only forwards to Data.invoke.
 */
public class DataMapper : ResponseFieldMapper<GetCommsCenterPostByFkeyQuery.Data> {
  public override fun map(responseReader: ResponseReader): GetCommsCenterPostByFkeyQuery.Data =
      GetCommsCenterPostByFkeyQuery.Data.invoke(responseReader)
}
