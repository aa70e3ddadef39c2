/*
 * Exposes AsParentGuardian.invoke as a singleton function value, usable wherever a
 * ResponseReader-to-AsParentGuardian function is expected.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentreHubMessagesByServiceIdQuery.AsParentGuardian

internal object AsParentGuardianReader : Function1<ResponseReader, AsParentGuardian> {
    override fun invoke(reader: ResponseReader): AsParentGuardian {
        return AsParentGuardian.invoke(reader)
    }
}
