/*
 * Shows Android time and date dialogs over the current activity and suspends the caller until the
 * user answers. Each call builds its dialog inside suspendCoroutine and gives the continuation to
 * a set listener and a cancel listener, which resume it with a SuccessOutcome holding the picked
 * value or with an ErrorOutcome. With no current activity the call resumes at once with a "Context
 * missing" error. The picked fields are written onto the starting value, so its zone and unpicked
 * fields carry over.
 */
package app.navigation

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.text.format.DateFormat
import android.widget.DatePicker
import android.widget.TimePicker
import app.error.AppError
import com.belronex.fleetcars.R
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import lifecycle.ActivityContextProvider
import result.Outcome

class DateTimePickerImpl(
    private val activityProvider: ActivityContextProvider
) : DateTimePicker {

    override suspend fun pickTime(currentTime: ZonedDateTime?): Outcome<ZonedDateTime> =
        suspendCoroutine { continuation ->
            activityProvider.currentActivity
                ?.let {
                    // A null time starts the dialog at now; the clock style follows the device's
                    // 24-hour setting.
                    val initialPickedTime = currentTime ?: ZonedDateTime.now()
                    val actualTimePicker =
                        TimePickerDialog(
                            it, R.style.DateTimePickerDialogTheme,
                            TimePickerSetListener(initialPickedTime, continuation),
                            initialPickedTime.hour, initialPickedTime.minute,
                            DateFormat.is24HourFormat(it)
                        )

                    // Cancelling the dialog resumes the caller with an error instead of leaving it
                    // suspended.
                    actualTimePicker.setOnCancelListener(
                        TimePickerCancelListener(
                            continuation
                        )
                    )
                    actualTimePicker.show()
                }
                ?: continuation.resume(Outcome.ErrorOutcome(AppError("Context missing")))
        }

    override suspend fun pickDate(currentDate: ZonedDateTime?, maxDate: ZonedDateTime?): Outcome<ZonedDateTime> =
        suspendCoroutine { continuation ->
            activityProvider.currentActivity
                ?.let {
                    val initialPickedDate = currentDate ?: ZonedDateTime.now()
                    // DatePickerDialog counts months from 0, hence monthValue - 1 below: March (3)
                    // is passed as 2.
                    val actualDatePicker =
                        DatePickerDialog(
                            it, R.style.DateTimePickerDialogTheme,
                            DatePickerSetListener(initialPickedDate, continuation),
                            initialPickedDate.year, initialPickedDate.monthValue - 1,
                            initialPickedDate.dayOfMonth
                        )
                    // Earlier days can't be picked: the minimum is the instant the dialog is
                    // built.
                    actualDatePicker.datePicker.minDate = ZonedDateTime.now().toInstant().toEpochMilli()
                    // With a null maxDate the picker keeps its own default upper limit.
                    maxDate?.toInstant()?.toEpochMilli()?.let { maxMillis ->
                        actualDatePicker.datePicker.maxDate = maxMillis
                    }
                    actualDatePicker.setOnCancelListener(
                        DatePickerCancelListener(
                            continuation
                        )
                    )
                    actualDatePicker.show()
                }
                ?: continuation.resume(Outcome.ErrorOutcome(AppError("Context missing")))
        }

    /**
     * Replaces only the hour and minute of the starting time, keeping its date, zone, seconds and
     * nanoseconds: starting at 09:15:30 and picking 14:05 gives 14:05:30 on the same day.
     */
    class TimePickerSetListener(
        private val currentTime: ZonedDateTime,
        private val continuation: Continuation<Outcome<ZonedDateTime>>
    ) :
        TimePickerDialog.OnTimeSetListener {

        override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
            val pickedTime = currentTime
                .with(ChronoField.HOUR_OF_DAY, hourOfDay.toLong())
                .with(ChronoField.MINUTE_OF_HOUR, minute.toLong())
            continuation.resume(Outcome.SuccessOutcome(pickedTime))
        }
    }

    class TimePickerCancelListener(private val continuation: Continuation<Outcome<ZonedDateTime>>) :
        DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            continuation.resume(Outcome.ErrorOutcome(AppError("Time Picker cancelled")))
        }
    }

    class DatePickerSetListener(
        private val currentDate: ZonedDateTime,
        private val continuation: Continuation<Outcome<ZonedDateTime>>
    ) :
        DatePickerDialog.OnDateSetListener {

        /**
         * The dialog's month is 0-based, hence month + 1, so index 11 becomes December. Each
         * with() keeps the value valid: from day 31, moving to a 30-day month clamps the day to 30
         * before the picked day is set.
         */
        override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val pickedDate = currentDate
                .with(ChronoField.YEAR, year.toLong())
                .with(ChronoField.MONTH_OF_YEAR, month + 1L)
                .with(ChronoField.DAY_OF_MONTH, dayOfMonth.toLong())
            continuation.resume(Outcome.SuccessOutcome(pickedDate))
        }
    }

    class DatePickerCancelListener(private val continuation: Continuation<Outcome<ZonedDateTime>>) :
        DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            continuation.resume(Outcome.ErrorOutcome(AppError("Date Picker cancelled")))
        }
    }
}
