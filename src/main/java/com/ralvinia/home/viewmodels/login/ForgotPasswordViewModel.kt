/*
 * Drives the forgot-password screen. The email, the reset call's status and network connectivity
 * all feed one mediator that enables the reset button. resetPassword runs the reset use case and
 * reports progress and outcome through apiCallStatusLiveData. Because that status is also a
 * mediator source, starting a call disables the button until a status other than IN_PROGRESS
 * arrives.
 */
package com.ralvinia.home.viewmodels.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.SimpleApiCallStatus.FAILED
import com.ralvinia.home.common.SimpleApiCallStatus.IN_PROGRESS
import com.ralvinia.home.common.validation.Validation
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.usecases.ResetPasswordUseCase

import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
	private val resetPasswordUseCase: ResetPasswordUseCase
) : ViewModel() {
	val resetPasswordButtonStatus = MediatorLiveData<Boolean>()
	val emailLiveData: MutableLiveData<String> = MutableLiveData()
	val apiCallStatusLiveData: MutableLiveData<SimpleApiCallStatus> = MutableLiveData()
	private val networkLiveData: LiveData<Boolean> = NetworkConnectionManager.getNetworkConnectionStatusLiveData()

	init {
		// Each of the three sources recomputes the status from all current values, not just the
		// one that changed.
		resetPasswordButtonStatus.addSource(emailLiveData) {
			resetPasswordButtonStatus.postValue(getResetButtonStatus())
		}
		resetPasswordButtonStatus.addSource(apiCallStatusLiveData) {
			resetPasswordButtonStatus.postValue(getResetButtonStatus())
		}
		resetPasswordButtonStatus.addSource(networkLiveData) {
			resetPasswordButtonStatus.postValue(getResetButtonStatus())
		}
	}

	/**
	 * Missing values count as not allowed, so having no network reading yet or a null email gives
	 * false.
	 */
	private fun getResetButtonStatus(): Boolean {
		return (
				apiCallStatusLiveData.value != IN_PROGRESS
						&& networkLiveData.value == true
						&& emailLiveData.value?.let { validateEmail(it) } == true
				)
	}

	private fun validateEmail(text: String): Boolean {
		return Validation().validateEmail(text).valid
	}

	fun resetPassword() {
		viewModelScope.launch {
			// IN_PROGRESS is posted before the email check, so a missing email goes from
			// IN_PROGRESS to FAILED without calling the use case.
			apiCallStatusLiveData.postValue(IN_PROGRESS)
			val email: String = emailLiveData.value
				?: return@launch apiCallStatusLiveData.postValue(FAILED)

			val resetPasswordSuccessful = resetPasswordUseCase.execute(email)
			apiCallStatusLiveData.postValue(
				SimpleApiCallStatus.getStatusFromBoolean(
					resetPasswordSuccessful
				)
			)
		}
	}
}
