package model.hubguest

import model.HubGuestAddress

/**
 * A guest invited to the hub by the parent or guardian.
 */
class HubGuest {
    var id: Long? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var image: String? = null
    var status: EnumInvitationStatus? = null
    var createdAt: String? = null
    var address: HubGuestAddress? = null
}
