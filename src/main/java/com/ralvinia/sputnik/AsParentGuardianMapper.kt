/*
 * Adapts AsParentGuardian's reader-based factory to the ResponseFieldMapper interface, so callers
 * expecting a mapper can build that type from a response reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentreHubMessagesByServiceIdQuery.AsParentGuardian

class AsParentGuardianMapper : ResponseFieldMapper<AsParentGuardian> {
    override fun map(responseReader: ResponseReader): AsParentGuardian {
        return AsParentGuardian.invoke(responseReader)
    }
}
