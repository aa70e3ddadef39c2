/*
 * Builds comment author records from a ParentGuardian. Each builder returns null when the
 * identifying keys it needs are absent, so callers must handle a missing author.
 */
package com.ralvinia.home.model.mapper

import com.velralin.model.ParentGuardian
import com.ralvinia.home.common.utilities.LanguageUtilities
import hodor.authentication.HodorStrategy
import model.commscenter.CommsCentreAuthor
import model.learning.DocumentCommentAuthor

object AuthorMapper {
    /**
     * The result is nullable. The author is built only when safeLet hands fkey and userRef to the
     * lambda. The name joins first and last name with a single space.
     */
    fun createFromParentGuardian(parentGuardian: ParentGuardian): DocumentCommentAuthor? {
        return LanguageUtilities.safeLet(parentGuardian.fkey, parentGuardian.userRef) { fkey, userRef ->
            DocumentCommentAuthor(
                fkey = fkey,
                userRef = userRef,
                image = parentGuardian.image,
                name = parentGuardian.firstName + " " + parentGuardian.lastName,
                type = HodorStrategy.Parent.toString()
            )
        }
    }

    /**
     * Only fkey is required here and becomes primaryReference. A null fkey yields null.
     */
    fun createCommsAuthorFromParentGuardian(parentGuardian: ParentGuardian): CommsCentreAuthor? {
        return parentGuardian.fkey?.let {
            CommsCentreAuthor(
                primaryReference = it,
                image = parentGuardian.image,
                firstName = parentGuardian.firstName,
                lastName = parentGuardian.lastName,
                scope = "parent" // scope is always parent
            )
        }
    }
}
