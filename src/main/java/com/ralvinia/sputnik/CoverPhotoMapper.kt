/*
 * Lets code that expects an Apollo ResponseFieldMapper build a CoverPhoto by passing the reader
 * straight to CoverPhoto.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.CoverPhoto

class CoverPhotoMapper : ResponseFieldMapper<CoverPhoto> {
  override fun map(responseReader: ResponseReader): CoverPhoto =
      CoverPhoto.invoke(responseReader)
}
