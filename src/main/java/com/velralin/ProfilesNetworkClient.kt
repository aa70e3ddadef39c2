/*
 * Serves profile and hub guest requests from one object by splitting them across two managers.
 * Profile details go to a ProfileDataManager, while hub guest invites, listing and address updates
 * go to a HubGuestDataManager. Every override forwards its arguments unchanged, so this class only
 * routes calls.
 */
package com.velralin

import com.velralin.beltevel.profiles.IProfileDetailsRequests
import com.velralin.beltevel.profiles.ProfileDataManager
import com.velralin.networking.ResponseType
import model.HubGuestAddress
import model.PageInfo
import pridevan.hubguests.HubGuestDataManager
import pridevan.hubguests.IHubGuestDataRequests

/**
 * The secret key is used only to construct the hub guest manager; the profile manager gets no
 * constructor arguments.
 */
internal class ProfilesNetworkClient(
    secretKey: String
) : IProfileDetailsRequests, IHubGuestDataRequests {
    private val profileDataManager = ProfileDataManager()
    private val hubGuestDataManager = HubGuestDataManager(secretKey)

    override fun getUserDetails(
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        profileDataManager.getUserDetails(returnType, callback)
    }

    override fun getParentGuardianDetails(
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        profileDataManager.getParentGuardianDetails(returnType, callback)
    }

    /**
     * Hub guest callbacks take only a result and an error, with no PageInfo, unlike the profile
     * calls above. The address may be null for an invite but is required for an update.
     */
    override fun inviteHubGuest(
        providerId: Long,
        email: String,
        firstName: String,
        lastName: String,
        address: HubGuestAddress?,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        hubGuestDataManager.inviteHubGuest(
            providerId,
            email,
            firstName,
            lastName,
            address,
            returnType,
            callback
        )
    }

    override fun getHubGuests(
        providerId: Long,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        hubGuestDataManager.getHubGuests(providerId, returnType, callback)
    }

    override fun updateHubGuestAddress(
        providerId: Long,
        hubGuestID: Long,
        address: HubGuestAddress,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        hubGuestDataManager.updateHubGuestAddress(
            providerId,
            hubGuestID,
            address,
            returnType,
            callback
        )
    }
}
