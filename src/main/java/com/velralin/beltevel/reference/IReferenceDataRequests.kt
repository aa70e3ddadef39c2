/*
 * Declares reference-data lookups: a fixed feelings query, and a query narrowed by a list of
 * reference types, both answering through callbacks.
 */
package com.velralin.beltevel.reference

import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.type.ReferenceType
import model.PageInfo

interface IReferenceDataRequests {
    fun getFeelings(
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    fun getReferenceData(
        types: List<ReferenceType?>,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
}
