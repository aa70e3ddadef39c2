/*
 * Stateless function object that turns a ResponseReader into an Author by calling Author.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentrePreviewsByServiceFkeyQuery.Author

internal object CreatedByAuthorReader : Function1<ResponseReader, Author> {
  override fun invoke(reader: ResponseReader): Author = Author.invoke(reader)
}
