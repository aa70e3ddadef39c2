/*
 * Keeps the timeline list's saved Parcelable state and the last selected children, so the screen
 * can restore them when it is recreated.
 */
package com.ralvinia.home.viewmodels.learning

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import com.velralin.model.Child

class LearningDocumentsViewModel: ViewModel() {

    private var listSavedSate: Parcelable? = null

    fun saveTimelineState(state: Parcelable?) {
        listSavedSate = state
    }

    fun getSavedTimelineState() = listSavedSate

    var previouslySelectedChildren: List<Child> = emptyList()
        private set

    fun setCurrentSelectedChildren(children: List<Child>) {
        previouslySelectedChildren = children
    }
}
