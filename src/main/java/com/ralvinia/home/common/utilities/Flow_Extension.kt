package com.ralvinia.home.common.utilities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.asLiveData(scope: CoroutineScope): LiveData<T> {
    val mutableLiveData = MutableLiveData<T>() // Create a mutable LiveData
    // Collection runs until scope is cancelled. Setting value off the main thread throws, so scope
    // needs a main-thread dispatcher.
    scope.launch {
        collect {
            mutableLiveData.value = it // Collect values from the Flow and set it in the LiveData
        }
    }
    return mutableLiveData // Return the LiveData
}
