/*
 * Passes the repository's parent guardian object straight through, returning null whenever the
 * repository has none, with no extra logic.
 */
package com.ralvinia.home.usecases

import com.velralin.model.ParentGuardian
import com.ralvinia.home.repositories.ParentGuardianRepository

class GetParentGuardianObjectUseCase(private val parentGuardianRepository: ParentGuardianRepository) {

    fun execute(): ParentGuardian? {
        return parentGuardianRepository.getParentGuardianObject()
    }
}
