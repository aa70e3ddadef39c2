package com.ralvinia.home.usecases.download

import androidx.lifecycle.MutableLiveData
import com.ralvinia.home.repositories.DownloadMediaItem
import com.ralvinia.home.repositories.DownloadMediaService

class GetDownloadQueueLiveDataUseCase() {

    /**
     * This method is for getting downloads queue as Livedata object
     */
    fun execute(): MutableLiveData<List<DownloadMediaItem>> {
        return DownloadMediaService.downloadQueueLiveData
    }

}
