/*
 * Function object that reads an Author1 from a ResponseReader by delegating to Author1.invoke; it
 * keeps no state.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentrePreviewsByServiceFkeyQuery.Author1

internal object LastUpdatedByAuthorReader : Function1<ResponseReader, Author1> {
  override fun invoke(reader: ResponseReader): Author1 = Author1.invoke(reader)
}
