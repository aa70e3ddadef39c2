package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of ParentGuardian parsing; it delegates to the companion invoke.
 */
internal object DataParentGuardianReader : Function1<ResponseReader, GetObservationsQuery.ParentGuardian> {
    override fun invoke(reader: ResponseReader): GetObservationsQuery.ParentGuardian =
        GetObservationsQuery.ParentGuardian.invoke(reader)
}
