/*
 * Forwards live stream operations (create, start, auth, stop and list) unchanged to one
 * LiveStreamDataManager. Unlike the other clients, its callbacks take only a result and an error,
 * with no PageInfo, so listLiveStream hands back no paging data.
 */
package sputnik

import com.velralin.networking.ResponseType

import beltevel.livelearning.LiveStreamDataManager
import beltevel.livelearning.LiveStreamRequests

class LiveLearningNetworkClient : LiveStreamRequests {
    private val liveStreamDataManager = LiveStreamDataManager()

    /**
     * Uses Int ids for the service, educator, room and children, unlike the String keys used by
     * the other clients. childIds is passed on as the same list.
     */
    override fun createLiveStream(
        description: String,
        serviceId: Int,
        educatorId: Int,
        childIds: List<Int>,
        roomId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        liveStreamDataManager.createLiveStream(description, serviceId, educatorId, childIds, roomId, returnType, callback)
    }

    override fun startLiveStream(serviceId: Int, streamId: Int, returnType: ResponseType, callback: ((Any?, Error?) -> Unit)?) {
        liveStreamDataManager.startLiveStream(serviceId, streamId, returnType, callback)
    }

    /**
     * The argument order differs from startLiveStream and stopLiveStream, which take serviceId
     * first; here name and streamId come before serviceId.
     */
    override fun authLiveStream(name: String, streamId: Int, serviceId: Int, returnType: ResponseType, callback: ((Any?, Error?) -> Unit)?) {
        liveStreamDataManager.authLiveStream(name, streamId, serviceId, returnType, callback)
    }

    override fun stopLiveStream(serviceId: Int, streamId: Int, returnType: ResponseType, callback: ((Any?, Error?) -> Unit)?) {
        liveStreamDataManager.stopLiveStream(serviceId, streamId, returnType, callback)
    }

    override fun listLiveStream(serviceId: Int, returnType: ResponseType, callback: ((Any?, Error?) -> Unit)?) {
        liveStreamDataManager.listLiveStream(serviceId, returnType, callback)
    }
}
