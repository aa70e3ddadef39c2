/*
 * A function object that builds a CreatedBy1 by passing the reader straight to CreatedBy1.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.CreatedBy1

internal object CommsCenterPostCreatedByReader : (ResponseReader) -> CreatedBy1 {
  override fun invoke(reader: ResponseReader): CreatedBy1 = CreatedBy1.invoke(reader)
}
