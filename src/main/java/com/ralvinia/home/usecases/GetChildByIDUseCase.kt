/*
 * Looks up a child by ID in the parent/guardian value that the repository currently holds.
 */
package com.ralvinia.home.usecases

import com.velralin.model.Child
import com.ralvinia.home.model.mapper.getChildByID
import com.ralvinia.home.repositories.ParentGuardianRepository

class GetChildByIDUseCase(private val parentGuardianRepository: ParentGuardianRepository) {

    fun execute(childID: Int): Child? {
        // Yields null without searching when the repository holds no parent/guardian value yet.
        return parentGuardianRepository.getParentGuardian().value?.getChildByID(childID)
    }
}
