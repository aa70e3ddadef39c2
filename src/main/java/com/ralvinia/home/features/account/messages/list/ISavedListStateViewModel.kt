/*
 * Stores an optional Parcelable list state in a property that each implementer must provide.
 */
package com.ralvinia.home.features.account.messages.list

import android.os.Parcelable

interface ISavedListStateViewModel {
    var listSavedSate: Parcelable?

    fun getListState() = listSavedSate

    fun saveListState(parcelable: Parcelable?){
        listSavedSate = parcelable
    }
}
