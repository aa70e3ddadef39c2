package networking.config

import com.velralin.networking.NetworkEnvironment

class LiveStreamAPIConfiguration(private val environment: NetworkEnvironment) {

    private object Paths {
        const val service = "/v2/services"
        const val liveLessons = "/live_lessons"
        const val start = "/start"
        /**
         * The stop action is sent as the /complete path, not /stop.
         */
        const val stop = "/complete"
        const val auth = "/auth"
    }

    private fun getDomain(): String {
        return when (environment) {
            NetworkEnvironment.Production -> "https://gateway.app.example"
            NetworkEnvironment.Staging,
            NetworkEnvironment.StagingBravo -> "https://staging-gateway.app.example"
        }
    }

    private fun getGetServiceDomain(): String = getDomain() + Paths.service
    fun lessons(serviceId: Int): String = getGetServiceDomain() + "/$serviceId" + getLessons()
    fun start(streamId: Int, serviceId: Int): String =
        getGetServiceDomain() + "/$serviceId" + getLessons() + "/$streamId" + getStart()
    fun stop(streamId: Int, serviceId: Int): String =
        getGetServiceDomain() + "/$serviceId" + getLessons() + "/$streamId" + getStop()
    /**
     * The roomId takes the same path position that streamId takes in start and stop.
     */
    fun auth(roomId: Int, serviceId: Int): String =
        getGetServiceDomain() + "/$serviceId" + getLessons() + "/$roomId" + getAuth()

    private fun getAuth(): String {
        return Paths.auth
    }
    private fun getLessons(): String {
        return Paths.liveLessons
    }
    private fun getStart(): String {
        return Paths.start
    }
    private fun getStop(): String {
        return Paths.stop
    }
}
