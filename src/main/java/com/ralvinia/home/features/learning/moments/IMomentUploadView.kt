/*
 * Callbacks through which MomentUpload first lists a moment and then reports each change in its
 * upload state.
 */
package com.ralvinia.home.features.learning.moments

import com.ralvinia.home.model.classes.MomentModel

interface IMomentUploadView {
    fun updateMomentUploadRepository(moment: MomentModel)
    fun addItemToMomentUploadRepository(moment: MomentModel)
}
