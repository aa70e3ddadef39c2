package networking.config

import com.velralin.networking.NetworkEnvironment

class OfficeAPIConfiguration(private val environment: NetworkEnvironment) {

    private object Paths {
        const val adminPosts = "/newsfeed_post"
        const val referenceData = "/api/booking/home"
        const val homeGuardian = "/api/booking/home/guardian"
        const val hubGuest = "/hubguests"
        /**
         * home has the same value as referenceData. Hub guests and reference data both sit under
         * /api/booking/home.
         */
        const val home = "/api/booking/home"
    }

    private fun getDomain(): String {
        return when (environment) {
            NetworkEnvironment.Production -> "https://office.app.example"
            NetworkEnvironment.Staging,
            NetworkEnvironment.StagingBravo -> "https://staging-office.app.example"
        }
    }

    private fun getGetAdminPostDomain() =getDomain() + Paths.homeGuardian + Paths.adminPosts
    private fun getGetHubGuestDomain() = getDomain() + Paths.home + Paths.hubGuest
    private fun getGetReferenceDataDomain() = getDomain() + Paths.referenceData

    fun adminPosts(providerId: String): String = getGetAdminPostDomain() + "/list/$providerId"
    /**
     * Ids are inserted verbatim with no URL encoding, so a "/" inside one adds a path segment.
     */
    fun adminPostById(serviceId: String): String = getGetAdminPostDomain() + "/view/$serviceId"
    fun adminPostAddComment(serviceId: String): String = getGetAdminPostDomain() + "/add_comment/$serviceId"

    fun hubGuestList(providerId: String): String = getGetHubGuestDomain() + "/invited/v2/$providerId"
    fun newHubGuest(providerId: String): String = getGetHubGuestDomain() + "/invite/v2/$providerId"
    /**
     * The address update has no /v2 segment, unlike the list and invite URLs.
     */
    fun updateHubGuestAddress(providerId: String): String = getGetHubGuestDomain() + "/invite/address/$providerId"
    fun getCountriesAndStates(): String = getGetReferenceDataDomain() + "/countries_and_states"
}
