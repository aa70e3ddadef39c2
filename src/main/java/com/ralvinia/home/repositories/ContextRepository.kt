/*
 * Caches the provider context list and the current context in companion-object state that every
 * instance shares, fetching the list through SputnikClient when it is missing or a refresh is
 * forced. Switching a context first authenticates it, then resets the user, then loads the parent
 * guardian. Only when a guardian arrives are the current context, the Firebase user and the stored
 * user data updated and the callback told true.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.common.firebase.FirebaseUserAuthenticator
import com.ralvinia.home.common.hasMoreThanOneItem
import com.ralvinia.home.sputnik.AuthenticationManager
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.sputnik.setUserData
import model.stargate.ContextBody

class ContextRepository() {
    fun requestContextList(
        forceRefresh: Boolean = false,
        completion: (List<ContextBody>?) -> Unit
    ) {
        // An empty fetch result clears the cache, so the next call fetches again instead of
        // serving an empty list.
        if (contextList == null || forceRefresh) {
            SputnikClient.listContexts { contextList, error ->
                if (!contextList.isNullOrEmpty()) {
                    setContextList(contextList)
                    completion(contextList)
                } else {
                    clear()
                    if (error == null) completion(null)
                }
                // A non-empty list wins even when an error is reported. Otherwise exactly one of
                // the branch above and this one calls completion(null), so the callback runs once
                // on every path.
                error?.let {
                    if (contextList.isNullOrEmpty()) completion(null)
                }
            }
        } else {
            completion(contextList)
        }
    }

    fun setContextList(list: List<ContextBody>) {
        hasMultipleProviderContexts = list.hasMoreThanOneItem()
        contextList = list
    }

    fun getContextForId(userRef: String): ContextBody? {
        return contextList?.find { it.userRef == userRef }
    }

    fun setCurrentContext(context: ContextBody) {
        currentContext = context
    }

    fun getCurrentContext(): ContextBody? = currentContext

    fun switchContext(providerContext: ContextBody, completion: (Boolean) -> Unit) {
        SputnikClient.authContext(providerContext.userRef) { success, error ->
            if (success) {
                val userRepository = UserRepository()
                userRepository.resetUser()
                // The user is already reset at this point, so a missing guardian returns false
                // with the user cleared and the previous context still current.
                resetParentGuardian(providerContext, completion)
            } else {
                completion(success)
            }
        }

    }

    private fun resetParentGuardian(providerContext: ContextBody, completion: (Boolean) -> Unit) {
        SputnikClient.getParentGuardian { parentGuardian ->
            parentGuardian?.let {
                setCurrentContext(providerContext)
                updateUserDetails(providerContext)
                ParentGuardianRepository().setParentGuardian(it)
                completion(true)
            } ?: run { completion(false) }
        }
    }

    fun updateUserDetails(providerContext: ContextBody) {
        val xplorsUserRef = providerContext.identifier
        val firebaseManager = FirebaseUserAuthenticator()
        firebaseManager.createFirebaseUser(xplorsUserRef)
        (SputnikClient.authenticationManager as? AuthenticationManager)?.setUserData(providerContext.userRef)
    }

    fun clear() {
        contextList = null
        // Clears only the shared companion state; the user and parent guardian repositories are
        // left as they are.
        currentContext = null
        hasMultipleProviderContexts = false
    }

    companion object {
        var contextList: List<ContextBody>? = null
            private set
        private var currentContext: ContextBody? = null
        var hasMultipleProviderContexts = false
    }
}
