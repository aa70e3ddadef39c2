/*
 * Holds the selected AdminMessage as LiveData, so every observer of this ViewModel sees one
 * selection.
 */
package com.ralvinia.home.features.account.messages.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralvinia.home.model.classes.account.message.AdminMessage

class MessagesViewModel : ViewModel() {
    var selectedMessage = MutableLiveData<AdminMessage>()
}
