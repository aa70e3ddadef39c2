/*
 * Converts medicine events and incident records into MedicalListItemModel rows for a medical list,
 * and pulls the first medicine of an event into a MedicalDetail. Medicine data is read as a list
 * of maps stored in the event details under the lowercased MEDICINE key, while incidents join
 * their illness or trauma entries. Each row's date comes from the event date and time, parsed with
 * a pattern that differs by source. Its creator is the first contributor whose action is
 * "created".
 */
package com.ralvinia.home.model.mapper

import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.MedicalListItemModel
import com.ralvinia.home.model.enums.EnumEventType
import java.util.Locale
import model.Event
import model.SuccessResponse
import model.childevents.MedicalDetail
import model.childevents.Medicine
import model.incident.IncidentRecord

object MedicalEventMapper {

    /**
     * Any failure is caught and gives null instead of a row, for example missing details, a value
     * that is not a list, or no creating contributor.
     */
    fun mapMedicineEventToMedicalListViewModel(medicineEvent: Event): MedicalListItemModel? {

        try {

            val detailsObject: Any? =
                medicineEvent.details?.get(EnumEventType.MEDICINE.toString().toLowerCase(Locale.ROOT))

            val eventDetail: String = run {
                var temp = ""
                (detailsObject as ArrayList<Map<String, Any>>).forEach {
                    // Each entry becomes "name dosage unit", and entries are joined by ", ": two
                    // entries give "A 5 ml, B 2 tab". A missing key prints as null.
                    temp += (if (temp.isEmpty()) "" else ", ") + "${it["name"]} ${it["dosage"]} ${it["unit"]}"
                }
                temp
            }

            return MedicalListItemModel(
                type = SuccessResponse.SuccessResponseType.MEDICAL,
                description = eventDetail,
                date = DateUtilities.getJodaLocalDateTimeFromEventDateAndTime(
                    medicineEvent.eventDate,
                    medicineEvent.eventTime,
                    "yyyy-MM-dd HH:mm:ss"
                ),
                creator = medicineEvent.contributors.first { it.action == "created" },
                id = medicineEvent.id
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * If no contributor has action "created", this throws instead of returning null, unlike the
     * medicine mapper.
     */
    fun mapIncidentRecordToMedicalListViewModel(incidentRecord: IncidentRecord): MedicalListItemModel {

        val details = StringBuilder()
        // Null details or a null list leave the description empty. Otherwise the entries are
        // joined with ", " and no trailing separator.
        incidentRecord.details?.illnessTraumas?.let {
            for (i in it.indices) {
                details.append(it[i])
                if (i < it.size - 1) {
                    details.append(", ")
                }
            }
        }

        return MedicalListItemModel(
            type = SuccessResponse.SuccessResponseType.INCIDENTS,
            description = details.toString(),
            date = DateUtilities.getJodaLocalDateTimeFromEventDateAndTime(
                incidentRecord.eventDate,
                incidentRecord.eventTime,
                "yyyy-MM-dd HH:mm:ss.SSSSSS"
            ),
            creator = incidentRecord.contributors.first { it.action == "created" },
            id = incidentRecord.id
        )
    }

    fun mapHealthEventToMedicalDetail(event: Event): MedicalDetail? {
        // A missing key or a value that is not a list gives null here, so the method returns null
        // rather than throwing.
        val medicines = event.details?.get(EnumEventType.MEDICINE.toString().toLowerCase(Locale.ROOT)) as? ArrayList<*>

        // Only the first medicine is used. The list must be non-empty, since first() throws on an
        // empty one, and a null first entry falls through to null.
        medicines?.first()?.let {
            val med = it as Map<String, Any?>

            // Each field falls back to an empty string when its key is absent or its value is not
            // a String.
            return MedicalDetail(
                medicine = Medicine(
                    name = med["name"] as? String ?: "",
                    unit = med["unit"] as? String ?: "" ,
                    dosage =  med["dosage"] as? String ?: "",
                    method = med["administration_method"] as? String ?: "",
                    reason = med["reason"] as? String ?: "",
                    expiry = med["expiry_date"] as? String ?: ""
                )
            )
        }

        return null
    }

}
