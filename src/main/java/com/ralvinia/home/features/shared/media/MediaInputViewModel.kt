package com.ralvinia.home.features.shared.media

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralvinia.home.common.media.MediaSourceType

/**
 * A ViewModel, so the chosen type and captured uri survive configuration changes while another app
 * handles the capture.
 */
class MediaInputViewModel: ViewModel() {

    /**
     * Defaults to PHOTO until a choice is made.
     */
    var inputType: MediaInputType = MediaInputType.PHOTO
    /** The uri of the media captured using a camera input **/
    var capturedMediaUri: Uri? = null
    /** Whether the media was captured using a camera or selected from a gallery **/
    var mediaSourceType: MediaSourceType? = null

    /** The path to the thumbnail for the media that is set. */
    var thumbnailPath: MutableLiveData<String> = MutableLiveData<String>()
}
