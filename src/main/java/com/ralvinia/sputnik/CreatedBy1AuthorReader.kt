/*
 * A function object that builds an Author1 by passing the reader straight to Author1.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Author1

internal object CreatedBy1AuthorReader : (ResponseReader) -> Author1 {
  override fun invoke(reader: ResponseReader): Author1 = Author1.invoke(reader)
}
