/*
 * Maps a whole query response to its Data object by passing the response reader to the Data
 * factory.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetParentGuardianDetailsResponseFieldMapper : ResponseFieldMapper<GetParentGuardianDetailsQuery.Data> {
  public override fun map(responseReader: ResponseReader): GetParentGuardianDetailsQuery.Data =
      GetParentGuardianDetailsQuery.Data.invoke(responseReader)
}
