/*
 * Serves county and state reference data requests by forwarding each one, arguments unchanged, to
 * one manager built from the constructor's key.
 */
package sputnik

import com.velralin.networking.ResponseType

import pridevan.reference.IOfficeReferenceDataRequests
import pridevan.reference.OfficeReferenceDataManager

class OfficeReferenceDataNetworkClient(secretKey: String) : IOfficeReferenceDataRequests {

    /**
     * Built once per client; the key is used only here and is not stored as a property.
     */
    private val referenceDataManager = OfficeReferenceDataManager(secretKey)

    override fun getCountiesAndStates(
        returnType: ResponseType,
        callback: ((payload: Any?, error: Error?) -> Unit)?
    ) {
        return referenceDataManager.getCountiesAndStates(returnType, callback)
    }
}
