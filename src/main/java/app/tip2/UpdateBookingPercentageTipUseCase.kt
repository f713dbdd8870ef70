/*
 * Applies a percentage tip to the current booking. It looks up the booking, checks the percentage
 * against a limit and sends a tip update request with the default locale's language. Only a placed
 * booking with an id and an allowed percentage reaches the tip repository. Every other outcome
 * returns a Result.ErrorResult carrying an AppError.
 */
package app.tip2

import app.booking.repository.BookingRepository
import app.booking.repository.BookingRepositoryImpl
import booking2.BookingLookupResult
import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentBookingUseCaseImpl
import app.error.AppError
import app.pricing.PaymentAmountUseCase
import app.tip.TipType
import app.tip4.Tip
import app.tip4.UpdateBookingTipRequest
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import fees.validation.FeeAmountValidator
import result.Result
import java.util.Locale

class UpdateBookingPercentageTipUseCase(
    private val bookingRepository: FeeAmountValidator,
    tipRepository: BookingRepositoryImpl,
    tipSettingsRepository: CurrentBookingUseCaseImpl
) : PaymentAmountUseCase {

    private val tipRepository: BookingRepository = tipRepository
    private val tipSettingsRepository: CurrentBookingUseCase = tipSettingsRepository

    override suspend fun checkPaymentAmount(
        paymentAmount: Double
    ): Result {

        // Language code of the JVM default locale, such as "en", taken at call time.
        val locale = Locale.getDefault().language

        // Of the three lookup outcomes, only a placed booking can lead to an update.
        return when (val booking =
            tipSettingsRepository.fetchCurrentBooking()) {
            is BookingLookupResult.PlacedBooking -> {
                val bookingId = booking.domainBooking.id

                // A null id short-circuits to "Missing booking id". Otherwise the limit check sees
                // the amount truncated by toInt, so 12.9 is checked as 12 while 12.9 itself is
                // sent in the request.
                bookingId?.let { id ->
                    if (bookingRepository.isWithinPercentageLimit(paymentAmount.toInt())) {
                        // Passing the check sends a PERCENTAGE tip with the booking id and
                        // language, returning the repository's Result unchanged.
                        tipRepository.updateBookingTip(
                            UpdateBookingTipRequest(
                                id,
                                Tip(
                                    DomainMonetaryAmount(
                                        TipType.PERCENTAGE,
                                        paymentAmount
                                    )
                                )
                            ),
                            locale
                        )
                    } else {
                        // A percentage outside the limit fails without contacting the tip
                        // repository.
                        Result.ErrorResult(
                            AppError("Failed to update booking percentage tip")
                        )
                    }
                } ?: Result.ErrorResult(AppError("Missing booking id"))
            }
            is BookingLookupResult.NotPlacedBooking -> {
                // A booking that is not placed yet cannot take a tip.
                Result.ErrorResult(
                    AppError("Unable to update booking tip yet")
                )
            }
            // NoBooking is matched by equality and shares the not-placed message.
            BookingLookupResult.NoBooking -> {
                Result.ErrorResult(
                    AppError("Unable to update booking tip yet")
                )
            }
        }
    }
}
