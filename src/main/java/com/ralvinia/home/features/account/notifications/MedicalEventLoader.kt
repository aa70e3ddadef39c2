/*
 * Fetches a health event by id. On success it hides the loading view and opens the medical
 * medication screen with the event. On failure it passes the medical-events error message to the
 * presenter's error handler. The two checks are independent, so both can run.
 */
package com.ralvinia.home.features.account.notifications

import android.content.Context
import com.ralvinia.home.R
import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.sputnik.SputnikClient

class MedicalEventLoader(
    private val healthEventId: Long,
    private val presenter: NotificationsPresenter,
    private val context: Context
) : Function1<AnkoAsyncContext<NotificationsPresenter>, Unit> {
    override fun invoke(doAsync: AnkoAsyncContext<NotificationsPresenter>) {
        SputnikClient.getEventByID(healthEventId) { event, e ->

            if (event != null) {
                doAsync.uiThread {
                    presenter.view?.setLoadingViewVisibility(false)
                    presenter.view?.showMedicalMedicationActivity(event)
                }
            }

            if (e != null) {
                doAsync.uiThread {
                    // The error path does not hide the loading view here; that is left to the
                    // presenter's handler.
                    presenter.handleNotificationDetailsLoadingError(
                        context,
                        R.string.notification_error_medical_events
                    )
                }
            }
        }
    }
}
