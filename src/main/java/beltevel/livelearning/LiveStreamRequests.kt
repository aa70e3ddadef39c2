/*
 * Declares the live stream operations: create, start, stop, authenticate a participant and list.
 * Every operation is tied to a serviceId and answers through a callback with a result or an error.
 * Unlike the learning content callbacks, this one carries no paging info.
 */
package beltevel.livelearning

import com.velralin.networking.ResponseType

interface LiveStreamRequests {
    /**
     * returnType defaults to ResponseType.Object, and callers get defaults declared here even
     * through an implementation.
     */
    fun createLiveStream(
        description: String,
        serviceId: Int,
        educatorId: Int,
        childIds: List<Int>,
        roomId: Int,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?) -> Unit)?
    )
    fun startLiveStream(
        serviceId: Int,
        streamId: Int,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?) -> Unit)?
    )
    fun stopLiveStream(
        serviceId: Int,
        streamId: Int,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?) -> Unit)?
    )
    fun authLiveStream(
        name: String,
        streamId: Int,
        serviceId: Int,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?) -> Unit)?
    )

    fun listLiveStream(
        serviceId: Int,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?) -> Unit)?
    )

}
