/*
 * Loads attendance suggestions for a stored child and a given service, then drives an attached
 * view. Callers attach a view and a ChildAttendance first. getSuggestions fetches through
 * SputnikClient inside doAsync, maps the responses to SuggestionSummary and, on the UI thread,
 * shows either the list or an empty state. updateChildAttendance writes the chosen suggestion into
 * the stored attendance and hands it back to the view.
 */
package com.ralvinia.home.features.attendance.suggestion

import com.velralin.model.Service
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.model.classes.attendance.ChildAttendance
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.home.model.mapper.toSuggestionSummary
import com.ralvinia.home.sputnik.SputnikClient

class AttendanceSuggestionPresenter {
    /**
     * Nullable so detachView can drop it; every call goes through ?., so results that arrive after
     * detach reach no view.
     */
    private var view: IAttendanceSuggestionView? = null
    private var childAttendance: ChildAttendance? = null

    fun setView(view: IAttendanceSuggestionView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun setChildAttendance(childAttendance: ChildAttendance) {
        this.childAttendance = childAttendance
    }

    fun getSuggestions(service: Service?) {
        LanguageUtilities.safeLet(
            childAttendance?.child?.fkey,
            service?.fkey
        ) { childFkey, serviceFkey ->
            view?.setLoadingViewVisibility(true)

            doAsync {
                SputnikClient.getAttendableSuggestions(
                    childFkey = childFkey,
                    serviceFkey = serviceFkey,
                    onComplete = { responses, initError ->

                        responses?.let {
                            // Mapping runs in the callback before switching threads, so the UI
                            // block only touches the view.
                            val suggestionSummaryList = it.map { graph -> graph.toSuggestionSummary() }
                            uiThread {
                                view?.setLoadingViewVisibility(false)
                                handleSuccessResponse(suggestionSummaryList)
                            }
                        }

                        initError?.let {
                            // A failed request hides the loader and shows the empty state, the
                            // same outcome as an empty result.
                            uiThread {
                                view?.setLoadingViewVisibility(false)
                                view?.showEmptyStateView()
                            }
                        }
                    }
                )
            }
        }
    }

    private fun handleSuccessResponse(suggestionSummaryList: List<SuggestionSummary>) {
        if (suggestionSummaryList.isEmpty()) {
            view?.showEmptyStateView()
        } else {
            view?.updateRecyclerView(suggestionSummaryList)
        }
    }

    fun updateChildAttendance(suggestion: SuggestionSummary) {
        childAttendance?.suggestion = suggestion
        childAttendance?.hasChangedAttendanceState = true

        // If no attendance is stored, this returns without calling the view.
        view?.returnToSignInFrgament(
            childAttendance = childAttendance ?: return
        )
    }
}
