/*
 * Drives the health screens as a user would, starting from the HealthTest helpers, and checks the
 * result on screen or in what the server keeps. Medication tests draw a random dosage with
 * dosage() and later search for that exact value, so a run's own record stands apart from records
 * left by earlier runs. Form filling always taps a dropdown before calling choose, because choose
 * picks from the most recent list dialog. The authorisation test fills each field, signs, saves
 * and reviews, then reads the kept authorisation and its media record back through kept().
 */
package com.ralvinia.home.features.health

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import android.widget.TextView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.ralvinia.home.R
import com.ralvinia.home.features.health.medical.incident.IncidentActivity
import com.ralvinia.home.features.health.medical.medication.MedicationActivity
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.sputnik.type.ChildEventCategory
import com.ralvinia.stardust.components.atoms.texts.DropdownTextField
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField
import model.childevents.MedicalDetail
import model.childevents.Medicine
import java.io.File
import java.net.URL
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Medical records, incidents, medications and medication authorisations. */
class MedicalJobsTest : HealthTest() {

    /**
     * Reaches the health journey through the first journey card, then switches to the medical
     * record tab by its shown label.
     */
    private fun medicalRecords() = dashboard().also { it.tapWord(app.getString(R.string.ns_medical_record)) }

    /**
     * Gives a value such as 42.7: two digits, a dot and one digit, so the row text it produces can
     * be searched for exactly.
     */
    private fun dosage() = "%d.%d".format((10..99).random(), (1..9).random())

    /** Types a new dosage on this medication form and picks the first measurement and method; returns the dosage. */
    private fun Activity.enterDose(): String = dosage().also { dose ->
        findViewById<MultiLineUserInputField>(R.id.tvDosage).setText(dose)
        // Measurement is tapped and chosen before method, so each choose(0) lands in the list
        // dialog that its own field just opened.
        tap(R.id.tvMeasurement)
        choose(0)
        tap(R.id.tvMethod)
        choose(0)
    }

    /**
     * Each of today's health events gives its medicine detail as the List's toString, or null
     * where it has none; callers search that rendering for dosage=<value>.
     */
    private fun medicineDosages() = serverEvents(ChildEventCategory.HEALTH).map { (it.details?.get("medicine") as? List<*>)?.toString() }

    @Test
    fun medicalRecordsListMedicinesAndIncidents() {
        val screen = medicalRecords()
        screen.waitFor("Paracetamol 5 ml")
        screen.tapWord(app.getString(R.string.incidents))
        screen.waitFor("Graze")
        assertFalse(screen.texts().contains("Paracetamol 5 ml"))
    }

    @Test
    fun incidentRecordShowsWhatHappened() {
        val screen = medicalRecords()
        screen.tapWord(app.getString(R.string.incidents))
        screen.tapText("Graze")
        val incident = next(screen)
        assertTrue(incident is IncidentActivity)
        incident.waitFor("Outdoor playground")
        incident.waitFor("Tripped on the edge")
    }

    @Test
    fun ownMedicationShowsItsDetailsAndCanBeDeleted() {
        val home = login()
        val dose = dosage()
        var created: Boolean? = null
        val now = LocalTime.now().toString("HH:mm:ss")
        // Creates the medication straight on the server for the mia child at the miasService
        // service, timed now, so the records list that the dashboard loads afterwards already
        // holds it.
        SputnikClient.createMedicalEvent(mia, miasService, LocalDate.now().toString(), now, now,
            MedicalDetail(Medicine("Paracetamol", dose, "ml", "oral", "Teething", "", 5))) { ok, _ -> created = ok ?: false }
        // The callback stores false when ok is null, so this wait ends whatever the answer; the
        // outcome itself is not asserted.
        waitUntil { created != null }
        val screen = dashboard(home)
        screen.tapWord(app.getString(R.string.ns_medical_record))
        // Rows read name, dose and unit together, e.g. Paracetamol 42.7 ml for a dose of 42.7.
        screen.tapText("Paracetamol $dose ml")
        val medication = next(screen)
        assertTrue(medication is MedicationActivity)
        medication.waitFor("Teething")
        medication.tapWord(app.getString(R.string.delete_event_dialog_delete_action))
        confirm()
        // The server is checked only after the medication screen has finished and its result has
        // reached the records screen.
        returned(screen, medication)
        // The trailing comma keeps a dose of 42.7 from matching 42.75; it!! throws if any of
        // today's health events lacks a medicine list.
        assertTrue(medicineDosages().none { it!!.contains("dosage=$dose,") })
    }

    @Test
    fun recordedMedicationShowsInTheMedicalRecords() {
        val screen = medicalRecords()
        screen.tapWord(app.getString(R.string.add))
        val add = next(screen)
        add.tapText("Paracetamol")
        val dose = add.enterDose()
        add.tapWord(app.getString(R.string.save))
        returned(screen, add)
        // The new row appears only once the records screen has received the add screen's result.
        screen.waitFor("Paracetamol $dose ml")
    }

    // The stand-in receives the photo and the form's values
    @Test
    fun medicationAuthorisationFormIsSent() {
        val screen = dashboard()
        screen.tapWord(app.getString(R.string.medication_authorization_label))
        screen.tapWord(app.getString(R.string.add))
        screen.tapWord(app.getString(R.string.med_auth_add_photo))
        screen.tapWord(app.getString(R.string.upload_photo_choose_from_gallery))
        pickFromGallery(screen)
        screen.tap(R.id.tvMedication)
        choose(0)
        val dose = screen.enterDose()
        screen.tap(R.id.tvMedExpiryDate)
        pickDate(screen, LocalDate.now().plusYears(1))
        screen.tap(R.id.tvAdminAuthUntil)
        pickDate(screen, LocalDate.now().plusMonths(1))
        screen.tap(R.id.tvFrequency)
        choose(0)
        screen.tap(R.id.tvMedProvided)
        choose(0)
        screen.tap(R.id.tvDigitalSignature)
        val pad = screen.findViewById<SignaturePad>(R.id.signature_pad)
        // Four events 50 ms apart move from (20,40) to (110,70): down, two moves, up, making one
        // stroke on the pad.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, i * 50L, action, 20f + i * 30, 40f + i * 10, 0))
        }
        // Robolectric's canvas records the strokes without painting them: paint the pad as the strokes would.
        (SignaturePad::class.java.getDeclaredField("mSignatureBitmap").apply { isAccessible = true }.get(pad) as Bitmap)
            .eraseColor(Color.BLACK)
        screen.tapWord(app.getString(R.string.save))
        // The name is read from the field after choose(0), so the assertion compares against
        // whatever the list offered first.
        val medication = screen.findViewById<DropdownTextField>(R.id.tvMedication).findViewById<TextView>(R.id.tiEditText).text.toString()
        screen.tapWord(app.getString(R.string.review))
        screen.waitFor(app.getString(R.string.medication_auth_empty_state_title))
        assertNull(ShadowToast.getTextOfLatestToast())
        var sent: JSONObject? = null
        // Retries until the kept authorisations hold one whose medicationDosage equals this run's
        // dose, taking the last such entry.
        waitUntil { sent = kept("medicationAuthorizations").let { a -> (0 until a.length()).map(a::getJSONObject) }.lastOrNull { it.optString("medicationDosage") == dose }; sent != null }
        assertEquals(listOf(mia, miasService, medication), listOf("childFkey", "serviceFkey", "medicationName").map { sent!!.getString(it) })
        // Compared by prefix, since the kept value may carry more after the yyyy-MM-dd that
        // LocalDate.toString gives.
        assertTrue(sent!!.getString("administerExpiryDate").startsWith(LocalDate.now().plusMonths(1).toString()))
        assertTrue(sent!!.getString("medicationExpiryDate").startsWith(LocalDate.now().plusYears(1).toString()))
        val photo = sent!!.getJSONArray("mediaIds").getInt(0)
        // single fails if the photo id matches no media record or more than one.
        val media = kept("media").let { a -> (0 until a.length()).map(a::getJSONObject) }.single { it.getInt("id") == photo }
        assertTrue(media.getString("mimeType").startsWith("image/"))
        // The uploaded picture must equal, byte for byte, the PNG that pickFromGallery wrote to
        // the cache.
        assertArrayEquals(File(app.cacheDir, "meal.png").readBytes(), URL("https://media.app.example/media/$photo.png").readBytes())
    }
}
