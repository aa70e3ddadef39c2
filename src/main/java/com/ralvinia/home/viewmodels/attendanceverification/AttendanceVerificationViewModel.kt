/*
 * Fetches the URL for an attendance verification screen, chosen by verificationType, and the total
 * of pending attendances, posting each as a ConsumableResponse around an ApiResponse through
 * LiveData. Callers must set verificationType and childFkey before getUrl, since each URL fetch
 * reads childFkey inside its coroutine and posts an error when it is null. Work runs in
 * viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.ralvinia.home.viewmodels.attendanceverification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.ConsumableResponse
import com.ralvinia.home.features.eav.AttendanceVerificationActivity
import com.ralvinia.home.usecases.GetAuthenticationManagerUseCase
import com.ralvinia.home.usecases.attendanceverification.GetBulkAttendanceVerificationUrlUseCase
import com.ralvinia.home.usecases.attendanceverification.GetPendingAttendanceCountUseCase
import com.ralvinia.home.usecases.attendanceverification.GetUnverifiedAttendancesUrlUseCase

import kotlinx.coroutines.launch

class AttendanceVerificationViewModel(
    private val getPendingAttendanceCountUseCase: GetPendingAttendanceCountUseCase,
    private val getBulkAttendanceVerificationUrlUseCase: GetBulkAttendanceVerificationUrlUseCase,
    private val getUnverifiedAttendancesUrlUseCase: GetUnverifiedAttendancesUrlUseCase,
    private val getAuthenticationManagerUseCase: GetAuthenticationManagerUseCase
) : ViewModel() {

    /**
     * Created lazily and exposed read-only through newAttendancesCountLiveData, so posts come only
     * from this class.
     */
    private val newAttendancesCount by lazy { MutableLiveData<ConsumableResponse<ApiResponse<Int>>>() }

    val newAttendancesCountLiveData: LiveData<ConsumableResponse<ApiResponse<Int>>> get() = newAttendancesCount

    /**
     * Receives Loading and then the fetched URL result, or only an error when childFkey is null.
     */
    val urlLiveData = MutableLiveData<ConsumableResponse<ApiResponse<String>>>()

    var verificationType = AttendanceVerificationActivity.Companion.AttendanceVerificationType.ALL

    var childFkey: String? = null

    var childName: String = ""

    fun getUrl() {
        // Any other verification type takes the empty branch, so nothing is posted and observers
        // keep the last value.
        when (verificationType) {
            AttendanceVerificationActivity.Companion.AttendanceVerificationType.BULK -> getBulkAttendanceVerificationUrl()
            AttendanceVerificationActivity.Companion.AttendanceVerificationType.ALL -> getUnverifiedAttendancesUrl()
            else -> {}
        }
    }

    private fun getBulkAttendanceVerificationUrl() {
        viewModelScope.launch {
            // childFkey is read when the coroutine runs, not when getUrl is called; a null value
            // skips Loading and posts the error directly.
            childFkey?.let { childFkey ->
                urlLiveData.postValue(ConsumableResponse(ApiResponse.Loading, false))
                val url = getBulkAttendanceVerificationUrlUseCase.execute(childFkey)
                urlLiveData.postValue(ConsumableResponse(url, false))
            } ?: run {
                urlLiveData.postValue(
                    ConsumableResponse(ApiResponse.Error(Error("Child Fkey is null")), false)
                )
                // The same failure is also recorded in Crashlytics as a non-fatal exception.
                FirebaseCrashlytics.getInstance().recordException(Exception("Child Fkey is null"))
            }
        }
    }

    private fun getUnverifiedAttendancesUrl() {
        viewModelScope.launch {
            // Same flow as the bulk path, but with the unverified attendances use case.
            childFkey?.let { childFkey ->
                urlLiveData.postValue(ConsumableResponse(ApiResponse.Loading, false))
                val url = getUnverifiedAttendancesUrlUseCase.execute(childFkey)
                urlLiveData.postValue(ConsumableResponse(url, false))
            } ?: run {
                urlLiveData.postValue(
                    ConsumableResponse(ApiResponse.Error(Error("Child Fkey is null")), false)
                )
                FirebaseCrashlytics.getInstance().recordException(Exception("Child Fkey is null"))
            }
        }
    }

    fun refreshNewAttendanceCount() {
        // Posted before launching, so observers see Loading even before the use case starts.
        newAttendancesCount.postValue(
            ConsumableResponse(ApiResponse.Loading, false)
        )
        viewModelScope.launch {
            val newAttendanceApiResponse = getPendingAttendanceCountUseCase.execute()
            if (newAttendanceApiResponse is ApiResponse.Success) {
                // The response values are summed into one total, e.g. values 2, 0 and 3 give 5,
                // and no values give 0.
                newAttendancesCount.postValue(
                    ConsumableResponse(
                        ApiResponse.Success(
                            newAttendanceApiResponse.value.values.sumOf { it }
                        ),
                        false
                    )
                )
            } else if (newAttendanceApiResponse is ApiResponse.Error) {
                // The error response is passed through unchanged.
                newAttendancesCount.postValue(
                    ConsumableResponse(newAttendanceApiResponse, false)
                )
            } else if (newAttendanceApiResponse is ApiResponse.Loading) {
                newAttendancesCount.postValue(
                    ConsumableResponse(ApiResponse.Loading, false)
                )
            }
        }
    }

    /**
     * Runs synchronously, unlike the fetches above, and gives null when the use case returns no
     * authentication manager.
     */
    fun getAccessToken() = getAuthenticationManagerUseCase.execute()?.accessToken
}
