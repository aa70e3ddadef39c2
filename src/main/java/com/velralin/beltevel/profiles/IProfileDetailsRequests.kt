/*
 * Declares profile lookups that return nothing directly and report through a callback taking a
 * result, an error and page info.
 */
package com.velralin.beltevel.profiles

import com.velralin.networking.ResponseType
import model.PageInfo

interface IProfileDetailsRequests {
    fun getUserDetails(
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    fun getParentGuardianDetails(
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
}
