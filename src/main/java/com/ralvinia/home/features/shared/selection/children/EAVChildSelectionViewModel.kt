/*
 * Builds a lazily created LiveData that pairs each of the parent guardian's children with its
 * pending attendance count. The guardian LiveData is mapped to its children and turned into a
 * flow, then combined with a one-shot fetch of the count map. Collection runs in viewModelScope,
 * so it stops when the ViewModel is cleared.
 */
package com.ralvinia.home.features.shared.selection.children

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.velralin.model.Child
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.utilities.asLiveData
import com.ralvinia.home.repositories.AttendanceVerificationRepository
import com.ralvinia.home.repositories.ParentGuardianRepository

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * ViewModel for Child Selection used by EAV.
 */
class EAVChildSelectionViewModel(
    private val attendanceVerificationRepository: AttendanceVerificationRepository,
    private val parentGuardianRepository: ParentGuardianRepository
): ViewModel() {

    /**
     * One row of the result: a child and the count found for its fkey.
     */
    data class PendingAttendanceData(
        val child: Child,
        val pendingCount: Int
    )

    // Emits Loading first, then every child that has a pending attendance count.
    val pendingAttendanceData: LiveData<ApiResponse<List<PendingAttendanceData>>> by lazy {
        flow<ApiResponse<List<PendingAttendanceData>>> {
            emit(ApiResponse.Loading)
            // Combine re-emits whenever the guardian changes; the count flow emits only once, so
            // later guardian updates reuse that same map.
            emitAll(
                Transformations.map(parentGuardianRepository.getParentGuardian()) { parentGuardian ->
                    parentGuardian?.children
                }.asFlow()
                    .combine(flow {
                        // A non-Success response becomes a null map, giving an empty Success list
                        // instead of an error. For example, children with fkeys 1 and 2 and the
                        // map {1→3} yield only the first child with count 3.
                        emit(attendanceVerificationRepository.getPendingAttendanceCount())
                    }.map {
                        (it as? ApiResponse.Success)?.value
                    }) { children, map ->
                    ApiResponse.Success(
                        (children?.mapNotNull {
                            (map?.get(it.fkey))?.let { pendingCount ->
                                PendingAttendanceData(it, pendingCount)
                            }
                        } ?: listOf())
                    )
                }
            )
        }
            .asLiveData(viewModelScope)
    }

}
