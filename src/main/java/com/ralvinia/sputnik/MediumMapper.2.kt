package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Medium

/**
 * Adapts Medium's parser to Apollo's ResponseFieldMapper; parsing lives in Medium.invoke.
 */
class MediumMapper : ResponseFieldMapper<Medium> {
  override fun map(responseReader: ResponseReader): Medium = Medium.invoke(responseReader)
}
