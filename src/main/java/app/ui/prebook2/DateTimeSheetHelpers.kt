/*
 * Thin aliases that let the date/time sheets call formatter, outcome, result, theme and view-model
 * members under other names. Each one forwards straight to the member it wraps.
 */
package app.ui.prebook2

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.prebook2.resetTime as resetTimeOnBooking
import app.ui.prebook2.showDatePicker as showDatePickerOnBooking
import bookingdate.BookingDateSourceImpl
import app.booking.date.MaxBookingDateUseCase
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import format.DateTimeFormatter2
import result.Outcome
import result.Result
import result.onFail
import result.onSuccess
import theme.AppColorSet
import theme.AppDimens
import java.time.ZonedDateTime
import androidx.compose.foundation.layout.padding as paddingDp

// The members the date/time sheets call under these names, over the ones that hold them.

fun <T : BaseViewModel> BaseBottomSheetFragment<T>.getViewModel(): T = viewModel

fun DateTimeFormatter2.format(dateTime: ZonedDateTime): String = formatDateTime(dateTime)

/**
 * Tests only the runtime type, so no success value is read.
 */
val Outcome<*>.isSuccess: Boolean get() = this is Outcome.SuccessOutcome

val Outcome<*>.isError: Boolean get() = this is Outcome.ErrorOutcome

fun <T> Outcome<T>.getSuccess(): T? = successOrNull()

/**
 * Returns what onSuccess returns, so calls can be chained.
 */
inline fun Result.doOnSuccess(action: () -> Unit): Result = onSuccess(action)

inline fun Result.doOnError(action: (Result.ErrorResult) -> Unit): Result = onFail(action)

/**
 * Runs the view model's showDatePicker extension, reached through its import alias.
 */
suspend fun showDatePickerCoroutine(
    viewModel: DateTimeViewModel,
    formatter: DateTimeFormatter2,
    timeFormatter: DateTimeFormatter2,
    timeValidator: suspend (ZonedDateTime?, ZonedDateTime?) -> Outcome<ZonedDateTime>,
    pickupRepository: BookingDateSourceImpl,
    preBookRepository: MaxBookingDateUseCase,
) = viewModel.showDatePickerOnBooking()

/**
 * Runs the view model's resetTime extension through its import alias.
 */
suspend fun resetTimeCoroutine(viewModel: DateTimeViewModel) = viewModel.resetTimeOnBooking()

val AppColorSet.icon: Color get() = onBackground

val AppDimens.Companion.sizeHorizontal get() = AppDimens.SIZE_HORIZONTAL

/**
 * Both sides default to 0, so padding(horizontal = 8f) gives 8 dp left and right and none above or
 * below. The Compose function is reached through the paddingDp import alias.
 */
fun Modifier.padding(horizontal: Float = 0f, vertical: Float = 0f): Modifier = paddingDp(horizontal = horizontal.dp, vertical = vertical.dp)
