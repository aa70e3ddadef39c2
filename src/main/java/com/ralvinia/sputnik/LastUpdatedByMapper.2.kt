package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of this parse; all field reading is left to LastUpdatedBy.invoke.
 */
public class LastUpdatedByMapper : ResponseFieldMapper<GetCommsCenterPostByFkeyQuery.LastUpdatedBy> {
  public override fun map(responseReader: ResponseReader): GetCommsCenterPostByFkeyQuery.LastUpdatedBy =
      GetCommsCenterPostByFkeyQuery.LastUpdatedBy.invoke(responseReader)
}
