/*
 * Records one sleep period as three sleep events that share a single random correlation id. The
 * first is a SLEEP event at the sleep time, the second uses the caller's action and carries the
 * start and end timestamps, and the third is a WAKE_UP event at the wake-up time. Each event is
 * created only if the previous repository call returned true. The method returns false at the
 * first failure, or when no parent guardian value is present. All dates are derived from the
 * current clock rather than passed in.
 */
package com.ralvinia.home.usecases.health.sleep

import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.utilities.EventUtilities
import com.ralvinia.home.model.classes.health.SleepModel
import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.sputnik.type.ChildEventAction
import model.childevents.SleepDetail
import org.joda.time.DateTime
import java.util.UUID

class CreateSleepEventUseCase(
    private val parentGuardianRepository: ParentGuardianRepository,
    private val healthEventRepository: HealthEventRepository
) {
    suspend fun execute(
        childFkey: String,
        serviceFkey: String,
        childEventAction: ChildEventAction,
        sleepTime: String,
        wakeUpTime: String,
        note: String
    ) : Boolean {
        val parentGuardian = parentGuardianRepository.getParentGuardian()
        // Returns false before any event is written when the parent guardian holds no value.
        parentGuardian.value ?: return false
        // All three events created below carry this same id.
        val correlationId = UUID.randomUUID().toString()

        val sleepDate = getSleepDate(sleepTime, wakeUpTime)

        val sleepModel = getSleepModel(
            ChildEventAction.SLEEP,
            sleepDate,
            sleepTime,
            getSleepDetail(correlationId),
            note
        )

        val sleepCreated = healthEventRepository.createSleepEvent(childFkey, serviceFkey, sleepModel)
        if(sleepCreated) {
            // The wake-up date is always today, while the sleep date may be moved back a day by
            // getSleepDate.
            val wakeUpDate = DateTime.now().toString("yyyy-MM-dd")
            // These two combined timestamps go only into the second event's detail.
            val sleepStartDateTime = getDateTime(sleepDate, sleepTime)
            val wakeUpDateTime = getDateTime(wakeUpDate, wakeUpTime)

            val updatedSleepModel = getSleepModel(
                childEventAction,
                wakeUpDate,
                wakeUpTime,
                getSleepDetail(correlationId, sleepStartDateTime, wakeUpDateTime),
                note
            )
            // This second event takes the caller's action rather than a fixed one.
            val updatedSleepCreated = healthEventRepository.createSleepEvent(childFkey, serviceFkey, updatedSleepModel)
            if(updatedSleepCreated) {
                val wakeUpModel = getSleepModel(
                    ChildEventAction.WAKE_UP,
                    wakeUpDate,
                    wakeUpTime,
                    getSleepDetail(correlationId),
                    note
                )

                return healthEventRepository.createSleepEvent(childFkey, serviceFkey, wakeUpModel)
            }
        }
        // Reached when the first or second creation returns false.
        return false
    }

    private fun getSleepDate(sleepTime: String, wakeUpTime: String) : String {
        var date = DateTime.now()
        // When isTimeBefore reports the sleep time as earlier than the wake-up time, with both
        // parsed as 12-hour hh:mm a, the sleep date becomes yesterday.
        if(TimeUtilities.isTimeBefore(sleepTime, "hh:mm a", wakeUpTime, "hh:mm a")) {
            date = date.minusDays(1)
        }
        return date.toString("yyyy-MM-dd")
    }

    /**
     * Parses the joined date and 12-hour time, then reformats them with 24-hour hours, fractional
     * seconds and a zone offset.
     */
    private fun getDateTime(date: String, time: String) : String {
        return DateUtilities.convertStringDateFormatToAnotherStringDateFormat("$date $time", "yyyy-MM-dd hh:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")
    }

    /**
     * Start and end default to null, so the SLEEP and WAKE_UP events carry only the correlation
     * id.
     */
    private fun getSleepDetail(correlationId: String, sleepStartDateTime: String? = null, sleepEndDateTime: String? = null) : SleepDetail {
        return SleepDetail(sleepStartDateTime, sleepEndDateTime, correlationId)
    }

    /**
     * The same server-formatted time fills both time fields of the model.
     */
    private fun getSleepModel(childEventAction: ChildEventAction, date: String, time: String, sleepDetail: SleepDetail, note: String) : SleepModel {
        val serverFormattedTime = EventUtilities.getServerFormattedTime(time)

        return SleepModel(
            childEventAction,
            note,
            date,
            serverFormattedTime,
            serverFormattedTime,
            sleepDetail
        )
    }
}
