/*
 * Declares a reference-data request that reports its result or error through an optional callback.
 */
package pridevan.reference

import com.velralin.networking.ResponseType

interface IOfficeReferenceDataRequests {

    /**
     * The callback defaults to null, so callers may omit it.
     */
    fun getCountiesAndStates(returnType: ResponseType = ResponseType.Object, callback: ((response: Any?, error: Error?) -> Unit)? = null)

}
