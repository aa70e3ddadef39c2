/*
 * Holds live lesson state shared between activity and fragment. A null host means no host has
 * joined yet; the stream starts as EstablishingConnection and participants start as an empty list.
 */
package com.ralvinia.home.features.learning.livelesson

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.twilio.video.RemoteParticipant
import com.ralvinia.home.integrations.twilio.TwilioInstance

class LiveLessonViewModel : ViewModel() {

    var token: String? = null
    var provider: TwilioInstance? = null

    var errorCode: Int? = null

    var host: MutableLiveData<RemoteParticipant?> = MutableLiveData()
    var liveStreamState: MutableLiveData<LiveStreamState> = MutableLiveData(LiveStreamState.EstablishingConnection)
    var participants: MutableLiveData<List<RemoteParticipant>> = MutableLiveData(arrayListOf())

}
