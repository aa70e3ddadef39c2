/*
 * Turns the callback-based SputnikClient call that creates a medication authorisation event into a
 * suspend function, so coroutine callers wait for the result and get a plain Boolean back.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.childevents.MedicationAuthorisation

class MedicationAuthRepository {

    suspend fun createMedicationAuthEvent(childFkey: String,
                                          serviceFkey: String,
                                          event: MedicationAuthorisation): Boolean {
        return suspendCoroutine { continuation ->
                    SputnikClient.createMedicationAuthEvent(childFkey, serviceFkey, event) { response, error ->
                        response?.let {
                            continuation.resume(it)
                        }?: run {
                            // A null response resumes with false, so a failed call and an explicit
                            // false look the same to callers; the error value is not read.
                            continuation.resume(false)
                        }
                    }
        }
    }
}
