package app.caltarix

import paymentmethods.PaymentMethodUtils
import result.Outcome
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

// What the flight form's jobs call on an outcome and on its date formatter

internal fun <T> Outcome<T>.getOrNull(): T? = successOrNull()

internal inline fun <T> Outcome<T>.onSuccess(action: (T) -> Unit): Outcome<T> {
    if (this is Outcome.SuccessOutcome) action(data)
    return this
}

/** The arrival time as the form's field shows it (short date and time in the device's language). */
internal fun PaymentMethodUtils.formatDateTime(time: ZonedDateTime): String =
    time.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
