/*
 * Converts, parses, compares and lists dates. It mixes java.util SimpleDateFormat and Calendar
 * with Joda-Time types, uses PrettyTime for ages and a Joda formatToString extension for some
 * output. Most functions build a new formatter in the default locale on each call, so the object
 * holds only constants and no shared mutable state. Some functions are chained:
 * getStartOfStartDateToEndOfEndDate goes through convertDateRangeToAnotherFormat into
 * convertStringDateFormatToAnotherStringDateFormat, and getDateStringForDisplay checks isDateToday
 * first. Parse failures are handled differently per function: some return the input, null or
 * false, and others let the exception propagate.
 */
package com.ralvinia.home.common.datetime

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.datetime.joda.formatToString
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder
import org.ocpsoft.prettytime.PrettyTime

/**
 * DateUtilities.kt
 * This class contains date and time formatting functions
 */

object DateUtilities {

    /**
     * Used by getDateTimeAtUTC; the other UTC conversions in this object pass the literal "UTC"
     * instead.
     */
    const val TIME_ZONE_UTC = "UTC"

    /** Date Time formatting strings and constants */
    const val SIMPLE_TIME_FORMAT = "hh:mm a"
    const val DATE_HOME_SIMPLE_FORMAT = "yyyy-MM-dd hh:mm a"
    const val DATE_HOME_MED_SIMPLE_FORMAT = "dd MMM yyyy hh:mm a"
    const val DATE_HOME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSS"
    const val DATE_HOME_FORMAT_SHORT = "yyyy-MM-dd HH:mm:ss"
    const val DATE_HOME_FORMAT_UTC = "yyyy-MM-dd HH:mm:ss.SSSSSSZ"
    const val DATE_HOME_FILE_NAME_FORMAT = "yyyy-MM-dd HH_mm_ss.SSSSSS"
    const val DATE_FORMAT_YEAR_MONTH_DATE_SLASH = "dd/MM/yy"
    const val DATE_FORMAT_YEAR_MONTH_DATE = "yyyy-MM-dd"
    const val DATE_FORMAT_YEAR_MONTH = "yyyy-MM"
    const val DATE_FORMAT_DATE_MONTH_YEAR = "dd MMM yyyy"

    /**
     * The quoted 'Z' is a literal letter, so this pattern carries no zone, and the formatter's own
     * time zone decides the wall time.
     */
    const val DATE_FORMAT_FULL_UTC = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    /**
     * An unquoted Z reads and writes a numeric offset such as +0000, unlike the quoted 'Z' in the
     * patterns around it.
     */
    const val DATE_FORMAT_HUB_GUESTS = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val DATE_FORMAT_NOTIFICATIONS = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * Prints an unpadded hour with the marker attached and no space, e.g. 9:05AM.
     */
    const val TWELVE_HOUR_TIME = "h:mma"

    const val TWENTY_FOUR_HOUR_TIME = "HH:mm:ss"

    const val DATE_FORMAT_FIRST_OF_MONTH = "yyyy-MM-01"
    const val DATE_FORMAT_DATE_MONTH_SHORT_YEAR = "dd MMM yy"
    const val DATE_FORMAT_MONTH_YEAR = "MMM yyyy"
    const val DATE_FORMAT_FULL_MONTH_YEAR = "MMMM yyyy"
    const val DATE_FORMAT_DATE_MONTH = "dd MMM"
    const val DATE_DISPLAY_FORMAT = "EEE, dd MMM, yyyy"
    const val DATE_NO_YEAR_SHORT_FORMAT = "EEE, dd MMM"
    const val DATE_NO_YEAR_SHORT_FORMAT_2 = "EEE, d MMM"
    const val DATE_NO_YEAR_SHORT_ABBRV_FORMAT = "E, dd MMM"
    const val DATE_NO_YEAR_DISPLAY_FORMAT = "EEEE, dd MMM"

    const val DATE_FORMAT_JSON_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
    const val DATE_FORMAT_JSON_TIMESTAMP_SIMPLE = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val DATE_FORMAT_OFFSET_JSON_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"
    const val TODAY = "Today"

    const val EVENT_LOGGED_DATE_TIME_FORMAT = "hh:mm a dd MMM."

    fun getDifferenceForTimeInHoursAndMinutes(
        startTime: DateTime,
        endTime: DateTime,
        terms: TreeMap<String, String>
    ): String {

        // The period is split into fields between the two instants, but only its hours and minutes
        // are appended to the formatter below.
        val period = Period(startTime, endTime)

        // printZeroNever drops zero fields and each suffix picks singular or plural by value.
        // Example: 90 minutes gives "01", then terms["hour"], then "30", then terms["minutes"],
        // with two-digit padding. The terms map is the one getTimeIntervalNames builds.
        return PeriodFormatterBuilder()
            .printZeroNever()
            .minimumPrintedDigits(2)
            .appendHours()
            .appendSuffix(terms["hour"], terms["hours"])
            .appendMinutes()
            .appendSuffix(terms["minute"], terms["minutes"])
            .toFormatter()
            .print(period)

    }

    fun numberDaysBetween(
        c: Calendar,
        fromTime: Long,
        toTime: Long
    ): Int {

        // Only the calendar's days are counted, so day boundaries follow the time zone of the
        // Calendar passed in.
        var daysBetween = 0
        // Equal or reversed times return 0 rather than a negative count.
        if (toTime <= fromTime) {
            return daysBetween
        }

        // Mutates the caller's Calendar: it is left at fromTime advanced by the years walked
        // below.
        c.timeInMillis = toTime
        val endYear = c[Calendar.YEAR]
        daysBetween = c[Calendar.DAY_OF_YEAR]
        c.timeInMillis = fromTime
        // The result is end day-of-year minus start day-of-year, then each year's length is added
        // until the start year reaches the end year. Example: 30 Dec 2023 is day 364 and 2 Jan
        // 2024 is day 2, so 2 − 364 + 365 = 3.
        daysBetween -= c[Calendar.DAY_OF_YEAR]
        while (c[Calendar.YEAR] < endYear) {
            // getActualMaximum gives 365 or 366 for the current year, so leap years count their
            // extra day.
            daysBetween += c.getActualMaximum(Calendar.DAY_OF_YEAR)
            c.add(Calendar.YEAR, 1)
        }

        return daysBetween
    }

    fun getTimeIntervalNames(stringArray: Array<String>): TreeMap<String, String> {
        val timeIntervalNames = TreeMap<String, String>()

        for (singleTranslatedString in stringArray) {
            // Each entry must look like "key|value". Kotlin splits on the literal "|", not a
            // regex. An entry with no "|" throws IndexOutOfBoundsException, parts after the second
            // are ignored, and a later duplicate key overwrites the earlier one.
            val keyValuePairs = singleTranslatedString.split("|")
            timeIntervalNames[keyValuePairs[0]] = keyValuePairs[1]
        }

        return timeIntervalNames
    }

    fun getDayOfWeek(date: Date): String {
        // Full weekday name in the device locale and time zone.
        return SimpleDateFormat("EEEE", Locale.getDefault())
            .format(date)
    }

    fun getDefaultDateNoYearFormat(date: Date): String {
        return SimpleDateFormat(DATE_NO_YEAR_DISPLAY_FORMAT, Locale.getDefault())
            .format(date)
    }

    fun convertStringDateFormatToAnotherStringDateFormat(
        dateStr: String,
        fromDateFormat: String,
        toDateFormat: String,
        fromTimeZone: TimeZone? = null,
        toTimeZone: TimeZone? = null,
    ): String {
        // An empty input is returned unchanged without any parsing.
        return if (dateStr.isNotEmpty()) {
            try {
                val inputDateFormat = SimpleDateFormat(fromDateFormat, Locale.getDefault())
                // A null zone leaves the formatter on the device default zone. Passing different
                // from and to zones shifts the wall time, e.g. 10:00 UTC into UTC+2 becomes 12:00.
                fromTimeZone?.let {
                    inputDateFormat.timeZone = it
                }
                val inputDate = inputDateFormat.parse(dateStr)
                val outputDateFormat = SimpleDateFormat(toDateFormat, Locale.getDefault())
                toTimeZone?.let {
                    outputDateFormat.timeZone = it
                }

                outputDateFormat.format(inputDate)
            } catch (e: ParseException) {
                // On a parse error the original string is returned, so callers get the input back
                // and cannot tell a failure from a no-op format.
                e.printStackTrace()
                dateStr
            }
        } else {
            dateStr
        }
    }

    /**
     * @param dob in string date format
     * @param dobFormat of the dob string
     * @return a formatted string which displays the age of the person in following format:
     * e.g. 2 years 3 months
     */
    fun getAgeFromDoB(dob: String, dobFormat: String): String {
        val df = SimpleDateFormat(dobFormat, Locale.getDefault())
        // A ParseException here is not caught and reaches the caller.
        val date = df.parse(dob)
        val p = PrettyTime()
        // PrettyTime measures from the parsed date to now and returns units largest first.
        val durations = p.calculatePreciseDuration(date)
        var result = ""

        for (i in durations.indices) {
            result = "$result ${p.formatDurationUnrounded(durations[i])}"
            // Stops after the second unit, so at most two units, such as years and months, are
            // joined, each preceded by a space.
            if (i == 1) break
        }


        // Every "ago" in the joined text is removed, and the leading space from the loop stays in
        // the result.
        return result.replace("ago", "")
    }

    /**
     * Only instants after the epoch count as valid, so 1 Jan 1970 00:00 UTC and earlier dates
     * return false.
     */
    fun isValidDate(date: Date): Boolean = date.time > 0

    fun isValidDate(dateStr: String, inputFormat: String): Boolean {
        val sdf1 = SimpleDateFormat(inputFormat, Locale.getDefault())
        return try {
            val parsedDate = sdf1.parse(dateStr)
            isValidDate(parsedDate)
        } catch (_: Exception) {
            false
        }
    }

    fun isDateBefore(baseDateStr: String, comparingDateStr: String): Boolean {
        // LocalDate(String) expects an ISO date such as 2024-03-05 and throws
        // IllegalArgumentException otherwise.
        val baseDate = LocalDate(baseDateStr)
        val comparativeDate = LocalDate(comparingDateStr)
        // Strictly earlier only; equal dates return false.
        return comparativeDate.isBefore(baseDate)
    }

    fun isDateBefore(
        baseDateStr: String,
        comparingDateStr: String,
        dateFormat: String
    ): Boolean {
        var response = false
        try {
            val sdf1 = SimpleDateFormat(dateFormat, Locale.getDefault())
            val baseDate = sdf1.parse(baseDateStr)
            val compDate = sdf1.parse(comparingDateStr)
            // A parse error leaves response false, the same result as equal dates or a later
            // comparing date.
            if (compDate != null) {
                response = compDate.before(baseDate)
            }
        } catch (_: ParseException) {
        }
        return response
    }

    /**
     * @param input: the date
     * @param inputFormat: the format
     * @param leewayInMinutes: an optional value in minutes added to the parsed time before the comparison
     */
    fun isTimeInFuture(input: String?, inputFormat: String, leewayInMinutes: Int? = null): Boolean {
        return input?.let {
            // Null input gives false, and a malformed string throws IllegalArgumentException from
            // Joda. The leeway is added before the check, so a time 5 minutes past with a
            // 10-minute leeway still counts as in the future.
            DateTimeFormat.forPattern(inputFormat)
                .parseDateTime(it)
                .plusMinutes(leewayInMinutes ?: 0)
                .isAfterNow()
        } ?: kotlin.run {
            false
        }
    }

    fun getToday(pattern: String, timezone: String? = null): String {
        val tz = timezone?.let {
            // Joda rejects an unknown zone ID with IllegalArgumentException; null falls back to
            // the device zone.
            DateTimeZone.forID(it)
        } ?: kotlin.run {
            DateTimeZone.forID(TimeZone.getDefault().id)
        }
        return DateTimeFormat.forPattern(pattern).print(DateTime.now(tz))
    }

    fun getWeekStartDate(date: Date, startDayOfTheWeek: Int): DateTime {
        // withDayOfWeek moves within the same Monday-to-Sunday ISO week (1 = Monday, 7 = Sunday)
        // and keeps the time of day. From a Wednesday, 1 gives the Monday before and 7 gives the
        // Sunday after.
        return DateTime(date).withDayOfWeek(startDayOfTheWeek)
    }

    fun getWeekEndDate(date: Date, startDayOfTheWeek: Int): DateTime {
        // Returns the day numbered startDayOfTheWeek within the ISO week of date, keeping the time
        // of day.
        return DateTime(date).withDayOfWeek(startDayOfTheWeek)
    }

    fun getDateFromString(
        dateString: String,
        pattern: String,
        timeZone: TimeZone = TimeZone.getDefault(),
    ): Date {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.timeZone = timeZone
        // The ParseException from an unparsable string propagates to the caller.
        return sdf.parse(dateString)
    }

    fun getDateTimeFromString(dateString: String, pattern: String): DateTime {
        val optionalDateFormat = DateTimeFormat.forPattern(pattern)
        // Joda throws IllegalArgumentException on input that does not match the pattern;
        // getSafeDateTimeFromString is the variant that returns null instead.
        return optionalDateFormat.parseDateTime(dateString)
    }

    fun getSafeDateTimeFromString(dateString: String, pattern: String): DateTime? {
        return try {
            val optionalDateFormat = DateTimeFormat.forPattern(pattern)
            optionalDateFormat.parseDateTime(dateString)
        } catch (e: java.lang.Exception) {
            null
        }
    }

    fun getStringDatefromDate(date: Date, pattern: String): String {
        val dateFrom = SimpleDateFormat(pattern, Locale.getDefault())
        return dateFrom.format(date)
    }

    fun getJodaLocalDateTimeFromEventDateAndTime(
        date: String,
        time: String,
        combinedInputDateTimeFormat: String
    ): LocalDateTime {
        // The two parts are joined with one space, so combinedInputDateTimeFormat must have a
        // space between its date and time patterns.
        val evDateTime = "$date $time"

        val format = DateTimeFormat
            .forPattern(combinedInputDateTimeFormat)
            .withLocale(Locale.getDefault())

        return LocalDateTime.parse(evDateTime, format)
    }

    fun didItOccurToday(eventDate: String): Boolean {
        // Compares the ISO date string with today's date in the device time zone.
        return LocalDate(eventDate) == LocalDate()
    }

    //inclusive
    fun datesBetween(
        startDate: String,
        endDate: String,
        dayOfWeek: Int? = null
    ): List<Calendar> {
        // Weekly stepping, inclusive of both ends; an end date before the first candidate gives an
        // empty list.
        val datesAsCalendars = mutableListOf<Calendar>()

        val start = LocalDate(startDate)
        val end = LocalDate(endDate)

        // With dayOfWeek, starts at that weekday in start's ISO week; without it, starts at start
        // itself and still steps a week at a time.
        var currentDate: LocalDate = dayOfWeek?.let {
            start.withDayOfWeek(it)
        } ?: kotlin.run {
            start
        }

        // The requested weekday falls before the start date, so begin from the following week
        if (start.isAfter(currentDate)) {
            // Example: start Wednesday 2024-03-06 with dayOfWeek 1 gives Monday 03-04, which is
            // before start, so 03-11 is used. With end 2024-03-25 the list is 11, 18 and 25.
            currentDate = currentDate.plusWeeks(1)
        }

        while (!currentDate.isAfter(end)) {
            // GregorianCalendar months are zero-based, hence monthOfYear − 1; each calendar is at
            // midnight in the default zone.
            val currentCalendar = GregorianCalendar(
                currentDate.year,
                currentDate.monthOfYear - 1,
                currentDate.dayOfMonth
            )

            datesAsCalendars += currentCalendar

            currentDate = currentDate.plusWeeks(1)
        }

        return datesAsCalendars.toList()
    }


    //inclusive
    fun monthsBetween(startDate: String, endDate: String): List<Calendar> {
        val datesAsCalendars = mutableListOf<Calendar>()

        val start = LocalDate(startDate)
        val end = LocalDate(endDate)

        var prevDate = start

        // The start month is always added, even when end is earlier than start.
        datesAsCalendars += GregorianCalendar(
            prevDate.year,
            prevDate.monthOfYear - 1,
            1
        )

        // Adds the next month while its first day is on or before end. Joda clamps overflowing
        // days, e.g. 01-31 becomes 02-29, which is harmless because only year and month are kept.
        // Example: 2024-01-31 to 2024-03-01 gives Jan, Feb and Mar.
        while (!prevDate.plusMonths(1).withDayOfMonth(1).isAfter(end)) {
            val currentDate = prevDate.plusMonths(1)

            val calendar = GregorianCalendar(
                currentDate.year,
                currentDate.monthOfYear - 1,
                1
            )

            datesAsCalendars += calendar

            prevDate = currentDate
        }

        return datesAsCalendars.toList()
    }

    //inclusive
    fun datesBetween(startDate: String, endDate: String): List<Calendar> {
        val datesAsCalendars = mutableListOf<Calendar>()

        val start = LocalDate(startDate)
        val end = LocalDate(endDate)

        var currentDate = start

        // Daily stepping, inclusive of both ends; an end before start returns an empty list.
        while (!currentDate.isAfter(end)) {
            val calendar = GregorianCalendar(
                currentDate.year,
                currentDate.monthOfYear - 1,
                currentDate.dayOfMonth
            )

            datesAsCalendars += calendar

            currentDate = currentDate.plusDays(1)
        }

        return datesAsCalendars.toList()
    }

    fun getDateStringForDisplay(
        date: String,
        inputDateFormat: String,
        outputDateFormat: String
    ): String {
        // isDateToday throws on malformed input, so such dates never reach the fallback that
        // returns the original string.
        return if (isDateToday(date, inputDateFormat)) {
            // The fixed English word, not a localised string.
            TODAY
        } else {
            convertStringDateFormatToAnotherStringDateFormat(
                date,
                inputDateFormat,
                outputDateFormat
            )
        }
    }

    fun getDateTimeByTimeStamp(timeStamp: Long, outputDateFormat: String): String {
        // timeStamp is epoch milliseconds, shown in the device zone and locale.
        return SimpleDateFormat(outputDateFormat, Locale.getDefault())
            .format(Date(timeStamp))
    }

    fun getDateTimeStringAsCalendar(
        dateTime: String,
        inputFormat: String
    ): Calendar? {
        return try {
            // Null is returned for empty input, for a null parse result, or for a ParseException,
            // which is also reported to Crashlytics.
            if (dateTime.isNotEmpty()) {
                val inputDateFormat =
                    SimpleDateFormat(inputFormat, Locale.getDefault())
                val inputDate = inputDateFormat.parse(dateTime)
                if (inputDate != null) {
                    val calendar = Calendar.getInstance()
                    calendar.time = inputDate
                    // Setting the zone after the time keeps the same instant; only how the fields
                    // read changes.
                    calendar.timeZone = TimeZone.getDefault()
                    calendar
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: ParseException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    fun getTimestampByDateAndTime(
        date: String,
        datePattern: String,
        time: String,
        timePattern: String
    ): Long {
        // The patterns and the values are both joined with a single space, so they line up. A
        // ParseException propagates.
        return SimpleDateFormat(
            "$datePattern $timePattern",
            Locale.getDefault()
        )
            .parse(date + " " + time).time
    }

    /**
     * Declares the checked exception for Java callers; Kotlin callers are not forced to catch it.
     */
    @Throws(ParseException::class)
    fun getTimestampByDate(
        date: String,
        datePattern: String,
    ): Long {
        val formatter = SimpleDateFormat(datePattern, Locale.getDefault())
        return formatter.parse(date).time
    }

    fun isDateInBetween(date: Date, startDate: Date, endDate: Date): Boolean {
        // Inclusive of both bounds: a date equal to startDate or endDate returns true.
        return !date.before(startDate) && !date.after(endDate)
    }

    /**lastEventDate and timePeriod should be the same unit being either milliseconds, seconds, minutes etc*/
    fun didEventHappenBeforeGivenTimePeriod(
        lastEventDate: Long,
        timePeriod: Long
    ): Boolean {
        // Date().time is epoch milliseconds, so both arguments are read as milliseconds here.
        // Example: now 10000, period 3000 and last 6000 gives 7000 > 6000, which is true.
        return (Date().time - timePeriod) > lastEventDate
    }

    /**
     * Formats the calendar picker values as a yyyy-MM-dd string,
     * padding the month and day with a leading 0
     * */
    fun mergeCalendarDate(year: Int, month: Int, day: Int): String {
        // Values are padded but not range-checked, e.g. (2024, 3, 5) gives 2024-03-05, and month
        // is written exactly as passed.
        return "$year-${month.toString().padStart(2, '0')}-${day.toString().padStart(2, '0')}"
    }

    /**
     * Formats the given time in milliseconds in the UTC time zone
     * */
    fun getDateTimeAtUTC(time: Long, format: String): String {
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone(TIME_ZONE_UTC)
        // SimpleDateFormat.format accepts the boxed Long as epoch milliseconds.
        val requestedTimeString: String = simpleDateFormat.format(time)
        return requestedTimeString
    }

    /**
     * Parses the input as a UTC date time, then re-parses its formatted value
     * in the default time zone
     * */
    fun convertUTCToLocal(
        dateTime: String,
        inputFormat: String
    ): Date? {
        // Any ParseException from either parse returns null.
        return try {
            val sdf1 = SimpleDateFormat(inputFormat, Locale.getDefault())

            // date gets interpreted as zulu date time
            sdf1.timeZone = TimeZone.getTimeZone("UTC")
            val inputDate = sdf1.parse(dateTime)

            // a new instance is created in the default time zone of the sdk
            sdf1.timeZone = TimeZone.getDefault()
            // Formats the instant in the default zone and parses that text back with the same
            // pattern.
            inputDate?.let { sdf1.parse(sdf1.format(it)) }
        } catch (_: ParseException) {
            null
        }
    }

    fun isDateToday(date: String, inputFormat: String): Boolean {
        // Joda parses in the default zone and throws IllegalArgumentException on mismatch;
        // DateUtils.isToday then checks against the current day.
        val requestDate = DateTimeFormat
            .forPattern(inputFormat)
            .parseDateTime(date)

        return DateUtils.isToday(requestDate)
    }

    fun getMonthStartAndEndDate(
        date: String,
        outputDateFormat: String,
        convertToUTC: Boolean = false,
    ): Pair<String, String> {
        // Expects an ISO date string; a UTC zone is passed to formatToString only when
        // convertToUTC is set, otherwise null.
        val localDate = LocalDate(date)
        val timeZone = if (convertToUTC) {
            TimeZone.getTimeZone("UTC")
        } else {
            null
        }
        val monthStartDate =
            localDate.dayOfMonth().withMinimumValue().formatToString(outputDateFormat, timeZone = timeZone)
        // The last day plus one, at start of day, minus one second gives 23:59:59 on the last day.
        // Example: 2024-02-10 gives 2024-02-01 and 2024-02-29 23:59:59.
        val monthEndDate = localDate.dayOfMonth().withMaximumValue().plusDays(1).toDateTimeAtStartOfDay()
            .minusSeconds(1)
            .formatToString(
                outputDateFormat,
                timeZone = timeZone
            )
        // The !! turns a null from formatToString into a NullPointerException.
        return Pair(monthStartDate!!, monthEndDate!!)
    }

    fun getDateStartAndEndTimeForDate(
        date: String,
        outputDateFormat: String,
        convertToUTC: Boolean = false,
    ): Pair<String, String> {
        val startOfDay = LocalDate(date).toDateTimeAtStartOfDay()
        // Adding a calendar day before subtracting a second ends at 23:59:59 local time even on
        // days whose length differs from 24 hours. Example: 2024-03-05 gives 00:00:00 and
        // 23:59:59.
        val endOfDay = startOfDay.plusDays(1).minusSeconds(1)

        val timeZone = if (convertToUTC) {
            TimeZone.getTimeZone("UTC")
        } else {
            null
        }

        return Pair(
            startOfDay.formatToString(
                outputDateFormat, timeZone = timeZone
            )!!,
            endOfDay.formatToString(
                outputDateFormat, timeZone = timeZone
            )!!
        )
    }

    fun getStartOfTheDayForDate(
        date: String,
        outputDateFormat: String,
        convertToUTC: Boolean = false
    ): String {
        val timeZone = if (convertToUTC) {
            TimeZone.getTimeZone("UTC")
        } else {
            null
        }
        // Midnight of the given ISO date in the default zone, optionally printed in UTC.
        val dateTime = LocalDate(date).toDateTimeAtStartOfDay()

        return dateTime.formatToString(
            outputDateFormat,
            timeZone = timeZone
        )!!
    }

    fun getEndOfTheDayForDate(
        date: String,
        outputDateFormat: String,
        convertToUTC: Boolean = false
    ): String {
        val timeZone = if (convertToUTC) {
            TimeZone.getTimeZone("UTC")
        } else {
            null
        }
        // DateTime(String) parses ISO text and keeps any time it contains. A bare date such as
        // 2024-03-05 becomes 2024-03-05T23:59:59 in the default zone.
        val dateTime = DateTime(date).plusDays(1).minus(1000L)

        return dateTime.formatToString(
            outputDateFormat,
            timeZone = timeZone
        )!!
    }

    fun convertDateRangeToAnotherFormat(
        startDate: String,
        endDate: String,
        inputFormat: String,
        outputFormat: String,
        inputTimeZone: TimeZone? = null,
        outputTimeZone: TimeZone? = null,
    ): Pair<String, String> {
        // Each end is converted on its own; an end that fails to parse comes back unchanged while
        // the other may be converted.
        return Pair(
            convertStringDateFormatToAnotherStringDateFormat(
                startDate,
                inputFormat,
                outputFormat,
                fromTimeZone = inputTimeZone,
                toTimeZone = outputTimeZone
            ),
            convertStringDateFormatToAnotherStringDateFormat(
                endDate,
                inputFormat,
                outputFormat,
                fromTimeZone = inputTimeZone,
                toTimeZone = outputTimeZone
            )
        )
    }

    fun getStartOfStartDateToEndOfEndDate(
        startDate: String,
        endDate: String,
        outputFormat: String,
        inputTimeZone: TimeZone? = null,
        outputTimeZone: TimeZone? = null,
    ): Pair<String, String> {
        // Both inputs must be yyyy-MM-dd; the output pattern and zones are the caller's.
        val dateRange = convertDateRangeToAnotherFormat(
            startDate = startDate,
            endDate = endDate,
            inputFormat = DATE_FORMAT_YEAR_MONTH_DATE,
            outputFormat = outputFormat,
            inputTimeZone = inputTimeZone,
            outputTimeZone = outputTimeZone
        )
        // The second value is re-parsed by getEndOfTheDayForDate and is always printed in UTC,
        // whatever outputTimeZone was given.
        return Pair(
            first = dateRange.first,
            second = getEndOfTheDayForDate(
                date = dateRange.second,
                outputDateFormat = outputFormat,
                convertToUTC = true
            )
        )
    }
}
