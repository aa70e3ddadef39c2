/*
 * Forwards feeling and reference data lookups unchanged to a single ReferenceDataManager created
 * with the client.
 */
package com.velralin

import com.velralin.beltevel.reference.IReferenceDataRequests
import com.velralin.beltevel.reference.ReferenceDataManager
import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.type.ReferenceType
import model.PageInfo

internal class ReferenceDataNetworkClient : IReferenceDataRequests {
    private val referenceDataManager = ReferenceDataManager()

    override fun getFeelings(
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        referenceDataManager.getFeelings(returnType, callback)
    }

    /**
     * The types list itself is required but may hold null entries, which are passed on without
     * filtering.
     */
    override fun getReferenceData(
        types: List<ReferenceType?>,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        referenceDataManager.getReferenceData(types, returnType, callback)
    }
}
