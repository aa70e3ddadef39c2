/*
 * Holds the state of one lateness request and turns it into a booking request to the server. The
 * fragment supplies the context, then the booking summary, which fills the card and builds the
 * option list at once, and then the child. Picking an option yields a time fifteen minutes after
 * the booking start or end. Sending maps the option to a booking type and chooses a daily request
 * when no time is given, or an hourly one for the given time. Each request runs in doAsync and
 * reports back on the UI thread through a view that may by then be null.
 */
package com.ralvinia.home.features.bookings.request.create.lateness

import android.content.Context
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.bookings.EnumBookingType
import com.ralvinia.home.model.enums.bookings.EnumLatenessType
import com.ralvinia.home.sputnik.SputnikClient
import model.bookings.EnumBookingInterval
import org.joda.time.format.DateTimeFormat
import java.util.TimeZone

const val SUGGESTED_LATENESS = 15

class CreateLatenessRequestPresenter {

	/**
	 * Nullable so that callbacks arriving after detachView are dropped instead of reaching a
	 * destroyed screen.
	 */
	var view: ICreateLatenessRequestView? = null

	private var child: Child? = null
	/**
	 * Index-aligned with the spinner labels built in setupView; callers look entries up by spinner
	 * position.
	 */
	val latenessOptions: MutableList<EnumLatenessType> = mutableListOf()
	private var context: Context? = null
	private var bookingSummary: BookingSummary? = null

	fun setChild(child: Child) {
		this.child = child
	}

	fun attachView(view: ICreateLatenessRequestView) {
		this.view = view
	}

	fun detachView() {
		view = null
	}

	fun setBookingSummary(bookingSummary: BookingSummary) {
		this.bookingSummary = bookingSummary
		setupView()
	}

	fun setContext(context: Context) {
		this.context = context
	}

	/**
	 * Missing start or end times show as '-', and the date goes from year-month-day to day plus
	 * short month name. Without a context no options are built. Each option is added only when
	 * FeatureAccessController enables it, drop-off before pick-up, so with both enabled position 0
	 * is drop-off.
	 */
	fun setupView() {
		if (bookingSummary == null) {
			return
		}

		view?.setupBookingCardView(
			bookingSummary!!.startTime ?: "-",
			bookingSummary!!.endTime ?: "-",
			DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
				bookingSummary!!.startDate,
				"yyyy-MM-dd",
				"dd MMM"
			),
			bookingSummary!!.serviceName
		)

		context?.let {
			val options = mutableListOf<String>()
			if (FeatureAccessController.isLateDroOffEnabled()) {
				latenessOptions.add(EnumLatenessType.LATE_DROP_OFF)
				options.add(it.getString(R.string.lateness_option_drop_off))
			}
			if (FeatureAccessController.isLatePickupEnabled()) {
				latenessOptions.add(EnumLatenessType.LATE_PICK_UP)
				options.add(it.getString(R.string.lateness_option_late_pick_up))
			}
			view?.setupSpinnerView(options.toTypedArray())
		}
	}

	/**
	 * Drop-off starts from the booking start, pick-up from its end; a missing timestamp leaves the
	 * field unchanged.
	 */
	fun setSuggestedLatenessTime(selectedLatenessOption: EnumLatenessType) {
		when (selectedLatenessOption) {
			EnumLatenessType.LATE_DROP_OFF -> {
				bookingSummary?.startDateTime?.let {
					getNewTime(it)?.let {
						view?.setSuggestedLatenessTime(it)
					}
				}
			}

			EnumLatenessType.LATE_PICK_UP -> {
				bookingSummary?.endDateTime?.let {
					getNewTime(it)?.let {
						view?.setSuggestedLatenessTime(it)
					}
				}
			}

			else -> {
			}
		}
	}

	/**
	 * The input must match 'yyyy-MM-dd'T'HH:mm:ssZ', or Joda throws. Parsing converts to the
	 * device's default zone, so the output is local time: a booking at 08:30 local becomes '8:45
	 * AM'.
	 */
	fun getNewTime(dateTime: String): String {
		val employeeCreatedSessionDateTime =
			DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(dateTime)
		return DateTimeFormat.forPattern("h:mm a")
			.print(employeeCreatedSessionDateTime.plusMinutes(15))
	}

	/**
	 * The index must be a valid position in latenessOptions. Nothing is sent, and no feedback is
	 * shown, if the child or booking summary was never set.
	 */
	fun sendLatenessRequest(selectedItemIndex: Int, time: String?, reason: String?) {
		val selectedLatenessOption = latenessOptions[selectedItemIndex]

		val bookingType = when (selectedLatenessOption) {
			EnumLatenessType.LATE_DROP_OFF -> EnumBookingType.LATE_DROPOFF
			EnumLatenessType.LATE_PICK_UP -> EnumBookingType.LATE_PICKUP
		}

		child?.let { curChild ->
			bookingSummary?.let { bookingSummary ->
				sendRequestByType(bookingType, time, curChild, bookingSummary, reason)
			}
		}
	}

	// Without a time the request covers the whole booking day, otherwise the given time only
	private fun sendRequestByType(
		bookingType: EnumBookingType,
		time: String?,
		child: Child,
		bookingSummary: BookingSummary,
		reason: String?
	) {

		// Both paths need the child and service keys, which safeLet hands to its block as non-null
		// values. The daily path also takes the day's start and end bounds from DateUtilities.
		when (bookingType) {
			EnumBookingType.LATE_DROPOFF -> {
				if (time.isNullOrEmpty()) {
					val startEndTime = DateUtilities.getDateStartAndEndTimeForDate(
						bookingSummary.startDate,
						"yyyy-MM-dd'T'HH:mm:ss'Z'",
						true
					)
					LanguageUtilities.safeLet(
						child.fkey,
						bookingSummary.serviceFkey,
						startEndTime.first,
						startEndTime.second
					) { childFkey, serviceFkey, startTime, endTime ->
						view?.setLoadingViewVisibility(true)
						createDailyLateDropOffRequest(
							childFkey,
							serviceFkey,
							startTime,
							endTime,
							reason,
							bookingSummary.fkey
						)
					}
				} else {
					// 'hh:mm a' reads the 'h:mm a' text produced by the fragment's picker or by
					// getNewTime, converted from the device zone to UTC. The single result serves
					// as both start and end.
					LanguageUtilities.safeLet(child.fkey, bookingSummary.serviceFkey) { childFkey, serviceFkey ->
						val startEndTime =
							DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
								"${bookingSummary.startDate}  $time",
								"yyyy-MM-dd hh:mm a",
								"yyyy-MM-dd'T'HH:mm:ss'Z'",
								TimeZone.getDefault(),
								TimeZone.getTimeZone("UTC")
							)
						// The loader appears only when the request is about to go out; each create
						// method hides it again in its callback.
						view?.setLoadingViewVisibility(true)
						createHourlyLateDropOffRequest(
							childFkey,
							serviceFkey,
							startEndTime,
							reason,
							bookingSummary.fkey
						)
					}
				}
			}

			EnumBookingType.LATE_PICKUP -> {
				if (time.isNullOrEmpty()) {
					val startEndTime = DateUtilities.getDateStartAndEndTimeForDate(
						bookingSummary.startDate,
						"yyyy-MM-dd'T'HH:mm:ss'Z'",
						true
					)
					LanguageUtilities.safeLet(
						child.fkey,
						bookingSummary.serviceFkey,
						startEndTime.first,
						startEndTime.second
					) { childFkey, serviceFkey, startTime, endTime ->
						view?.setLoadingViewVisibility(true)
						createDailyLatePickupRequest(
							childFkey,
							serviceFkey,
							startTime,
							endTime,
							reason,
							bookingSummary.fkey
						)
					}
				} else {
					LanguageUtilities.safeLet(child.fkey, bookingSummary.serviceFkey) { childFkey, serviceFkey ->
						val startEndTime =
							DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
								"${bookingSummary.startDate}  $time",
								"yyyy-MM-dd hh:mm a",
								"yyyy-MM-dd'T'HH:mm:ss'Z'",
								TimeZone.getDefault(),
								TimeZone.getTimeZone("UTC")
							)
						view?.setLoadingViewVisibility(true)
						createHourlyLatePickupRequest(
							childFkey,
							serviceFkey,
							startEndTime,
							reason,
							bookingSummary.fkey
						)
					}
				}
			}

			else -> {
			}
		}
	}


	/**
	 * Hourly late drop-off: start and end are the same instant.
	 */
	private fun createHourlyLateDropOffRequest(
		childFkey: String,
		serviceFkey: String,
		startEndTime: String,
		comments: String?,
		bookingFkey: String
	) {
		doAsync {
			SputnikClient.createBookingRequest(
				childFkey,
				startEndTime,
				startEndTime,
				serviceFkey,
				EnumBookingType.LATE_DROPOFF.typeName,
				EnumBookingInterval.HOURLY,
				comments,
				bookingFkey
			) { success, error ->
				uiThread {
					// The network call runs off the main thread and returns to it for the view. A
					// true success shows the success message and a non-null error the error
					// message. A false success with no error only hides the loader.
					view?.setLoadingViewVisibility(false)
					success?.let {
						if (it) {
							view?.showSuccessMessage(EnumBookingType.LATE_DROPOFF)
						}
					}
					error?.let {
						view?.showErrorMessage(EnumBookingType.LATE_DROPOFF)
					}
				}
			}
		}
	}

	/**
	 * Same as createHourlyLateDropOffRequest, with the late pick-up type name and messages.
	 */
	private fun createHourlyLatePickupRequest(
		childFkey: String,
		serviceFkey: String,
		startEndTime: String,
		comments: String?,
		bookingFkey: String
	) {
		doAsync {
			SputnikClient.createBookingRequest(
				childFkey,
				startEndTime,
				startEndTime,
				serviceFkey,
				EnumBookingType.LATE_PICKUP.typeName,
				EnumBookingInterval.HOURLY,
				comments,
				bookingFkey
			) { success, error ->
				uiThread {
					view?.setLoadingViewVisibility(false)
					success?.let {
						if (it) {
							view?.showSuccessMessage(EnumBookingType.LATE_PICKUP)
						}
					}
					error?.let {
						view?.showErrorMessage(EnumBookingType.LATE_PICKUP)
					}
				}
			}
		}
	}

	/**
	 * Daily variant: sends the day's start and end bounds with the DAILY interval.
	 */
	private fun createDailyLateDropOffRequest(
		childFkey: String,
		serviceFkey: String,
		startTime: String,
		endTime: String,
		comments: String?,
		bookingFkey: String
	) {
		doAsync {
			SputnikClient.createBookingRequest(
				childFkey,
				startTime,
				endTime,
				serviceFkey,
				EnumBookingType.LATE_DROPOFF.typeName,
				EnumBookingInterval.DAILY,
				comments,
				bookingFkey

			) { success, error ->
				uiThread {
					view?.setLoadingViewVisibility(false)
					success?.let {
						if (it) {
							view?.showSuccessMessage(EnumBookingType.LATE_DROPOFF)
						}
					}
					error?.let {
						view?.showErrorMessage(EnumBookingType.LATE_DROPOFF)
					}
				}
			}
		}
	}

	/**
	 * Same as createDailyLateDropOffRequest, for the late pick-up type.
	 */
	private fun createDailyLatePickupRequest(
		childFkey: String,
		serviceFkey: String,
		startTime: String,
		endTime: String,
		comments: String?,
		bookingFkey: String
	) {
		doAsync {
			SputnikClient.createBookingRequest(
				childFkey,
				startTime,
				endTime,
				serviceFkey,
				EnumBookingType.LATE_PICKUP.typeName,
				EnumBookingInterval.DAILY,
				comments,
				bookingFkey
			) { success, error ->
				uiThread {
					view?.setLoadingViewVisibility(false)
					success?.let {
						if (it) {
							view?.showSuccessMessage(EnumBookingType.LATE_PICKUP)
						}
					}
					error?.let {
						view?.showErrorMessage(EnumBookingType.LATE_PICKUP)
					}
				}
			}
		}
	}
}
