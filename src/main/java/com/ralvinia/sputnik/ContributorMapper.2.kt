package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetMomentByIdQuery.Contributor

/**
 * Adapts Contributor's parser to Apollo's ResponseFieldMapper; parsing lives in
 * Contributor.invoke.
 */
class ContributorMapper : ResponseFieldMapper<Contributor> {
  override fun map(responseReader: ResponseReader): Contributor =
      Contributor.invoke(responseReader)
}
