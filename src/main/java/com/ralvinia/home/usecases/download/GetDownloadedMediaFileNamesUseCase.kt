/*
 * Hands out the MutableLiveData of downloaded media file names kept by DownloadMediaService,
 * without wrapping or copying it here.
 */
package com.ralvinia.home.usecases.download

import androidx.lifecycle.MutableLiveData
import com.ralvinia.home.repositories.DownloadMediaService

class GetDownloadedMediaFileNamesUseCase() {

    fun execute(): MutableLiveData<MutableList<String>> {
        return DownloadMediaService.fileNamesList
    }

}
