/*
 * Passes a hub guest invitation for a provider, with the guest's email, names and address,
 * straight to the repository and returns the HubGuest it yields, which may be null.
 */
package com.ralvinia.home.usecases.hubguest

import com.ralvinia.home.repositories.HubGuestRepository
import model.HubGuestAddress
import model.hubguest.HubGuest

class InviteHubGuestUseCase(private val hubGuestRepository: HubGuestRepository) {

    suspend fun execute(
        providerID: Long,
        email: String,
        firstName: String,
        lastName: String,
        hubGuestAddress: HubGuestAddress,
    ): HubGuest? {


        return hubGuestRepository.inviteHubGuest(
            providerID,
            email,
            firstName,
            lastName,
            hubGuestAddress
        )
    }

}
