package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Author

/**
 * Function object so Author parsing can be passed where a reader lambda is expected.
 */
internal object CreatedByAuthorReader : (ResponseReader) -> Author {
  override fun invoke(reader: ResponseReader): Author = Author.invoke(reader)
}
