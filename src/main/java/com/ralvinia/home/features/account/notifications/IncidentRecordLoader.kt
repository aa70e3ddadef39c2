/*
 * Fetches an incident record by id and queues its display on the UI thread, or queues an error
 * handler when the fetch fails. Before display, the record's child gets the services held for the
 * matching child of the locally stored parent/guardian, found by the notification's child fkey.
 * The record check and the error check are separate, so a callback with both values queues both
 * actions, and one with neither queues nothing.
 */
package com.ralvinia.home.features.account.notifications

import android.content.Context
import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.model.classes.account.notifications.NotificationSummary
import com.ralvinia.home.model.mapper.getChildByFkey
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.sputnik.SputnikClient

class IncidentRecordLoader(
    private val incidentRecordId: Long,
    private val notification: NotificationSummary,
    private val presenter: NotificationsPresenter,
    private val context: Context
) : Function1<AnkoAsyncContext<NotificationsPresenter>, Unit> {
    override fun invoke(doAsync: AnkoAsyncContext<NotificationsPresenter>) {

        // The callback runs off the UI thread, so every view change below is sent through
        // doAsync.uiThread.
        SputnikClient.getIncidentRecordByID(incidentRecordId) { incidentRecord, e ->

            incidentRecord?.apply {

                // Copy the child's services from the stored parent/guardian onto the record's child
                notification.metadata.childFkey?.let { childFkey ->

                    ParentGuardianRepository().parentGuardian.value?.getChildByFkey(childFkey)?.let {
                        // Services are replaced only when the stored child has non-null services
                        // and the record has a child; otherwise the record keeps what the server
                        // sent.
                        it.services?.let {
                            this.child?.services = it
                        }
                    }
                }

                // This is queued after the services copy, so the shown record already carries the
                // merged services.
                doAsync.uiThread(HandleIncidentRecordShowActivity(presenter, incidentRecord))
            }

            if (e != null) {
                doAsync.uiThread(HandleIncidentRecordLoadingError(presenter, context))
            }
        }
    }
}
