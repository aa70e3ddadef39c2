/*
 * A function object that builds a LastUpdatedBy by passing the reader straight to
 * LastUpdatedBy.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.LastUpdatedBy

internal object CommsCenterPostLastUpdatedByReader : (ResponseReader) -> LastUpdatedBy {
  override fun invoke(reader: ResponseReader): LastUpdatedBy = LastUpdatedBy.invoke(reader)
}
