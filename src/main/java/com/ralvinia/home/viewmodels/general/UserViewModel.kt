/*
 * Exposes the current user paired with any error as LiveData; each read of currentUser builds a
 * new UserRepository and returns its user.
 */
package com.ralvinia.home.viewmodels.general

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velralin.model.User
import com.ralvinia.home.network.errors.Errors
import com.ralvinia.home.repositories.UserRepository

class UserViewModel : ViewModel() {

    val currentUser: MutableLiveData<Pair<User?, Errors?>> get() {

        return UserRepository().user
    }
}
