/*
 * A function object that builds a CoverPhoto by passing the reader straight to CoverPhoto.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.CoverPhoto

internal object CommsCenterPostCoverPhotoReader : (ResponseReader) -> CoverPhoto {
  override fun invoke(reader: ResponseReader): CoverPhoto = CoverPhoto.invoke(reader)
}
