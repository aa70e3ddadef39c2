/*
 * Forwards a reference-data list or the error to a two-argument completion.
 */
package com.ralvinia.home.sputnik

import model.PageInfo
import model.childevents.ReferenceResponse

internal class SputnikClientGetReferenceDataCallback(
    private val completion: (List<ReferenceResponse>?, Error?) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    /**
     * The cast checks only that the result is a List; its elements are not checked against
     * ReferenceResponse.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        (result as? List<ReferenceResponse>)?.let { list ->
            completion(list, null)
        }
        // A list and an error together cause two completion calls, and neither causes none.
        error?.let {
            completion(null, it)
        }
    }
}
