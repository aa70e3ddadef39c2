/*
 * A ViewModel holding the message list's saved state, provider id and paging data provider across
 * view recreation.
 */
package com.ralvinia.home.features.account.messages.list

import android.os.Parcelable

import androidx.lifecycle.ViewModel

class MessageListViewModel : ViewModel(), ISavedListStateViewModel {
    override var listSavedSate: Parcelable? = null
    var providerId: Long? = null
    var dataProvider = MessagesListDataProvider()
}
