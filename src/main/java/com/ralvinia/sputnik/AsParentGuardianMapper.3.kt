package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetCommsCenterPostByIdQuery.AsParentGuardian

/**
 * Adapts AsParentGuardian.invoke to Apollo's ResponseFieldMapper interface; all parsing happens
 * there.
 */
class AsParentGuardianMapper : ResponseFieldMapper<AsParentGuardian> {
  override fun map(responseReader: ResponseReader) = AsParentGuardian.invoke(responseReader)
}
