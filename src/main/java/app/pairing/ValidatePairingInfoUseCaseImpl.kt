/*
 * Checks a pairing code against a pairing intent id and turns the result into a
 * PairingValidationResult. Input is checked locally first: missing values, then the code's format.
 * The service is therefore only called with both values present and with a code the validator
 * accepts. When confirmation succeeds, the returned booking is tagged with the intent id and
 * passed to the loader before Success is returned. Service errors become specific results chosen
 * by their error code.
 */
package app.pairing

import app.error.AppError
import fees.validation.InputValidator
import pairing.network.PairingNetworkDataSource
import app.flow.Loader
import app.flow.DelegatingLoader
import codevalidation.NumericCodeValidator
import tg.PairingValidationResult
import pairing2.PairingRepository
import result.Outcome

class ValidatePairingInfoUseCaseImpl(
    pairingService: PairingNetworkDataSource,
    pairingCodeValidator: NumericCodeValidator,
    bookingUpdater: DelegatingLoader
) : ValidatePairingInfoUseCase {

    private val pairingService: PairingRepository = pairingService
    private val pairingCodeValidator: InputValidator = pairingCodeValidator
    private val bookingUpdater: Loader = bookingUpdater

    override suspend fun invoke(
        pairingCode: String?, pairingIntentId: String?
    ): PairingValidationResult {
        // If either value is missing, the call fails at once and neither the validator nor the
        // service is used.
        if (pairingCode == null || pairingIntentId == null) {
            return PairingValidationResult.Failed(AppError("Missing code or pairing intent id."))
        }
        if (!pairingCodeValidator.isValid(pairingCode)) {
            return PairingValidationResult.Failed(AppError("Invalid pairing code."))
        }
        return when (val outcome = pairingService.confirmPairing(pairingCode, pairingIntentId)) {
            is Outcome.SuccessOutcome -> {
                val booking = outcome.data.booking
                // A success without a booking is reported as Unavailable rather than Failed, and
                // nothing is loaded.
                if (booking == null) return PairingValidationResult.Unavailable(AppError("Unable to update paired booking."))
                // The intent id is written onto the booking before loading, so the loaded booking
                // carries the id it was confirmed with.
                booking.pairingIntentId = pairingIntentId
                bookingUpdater.load(booking)
                PairingValidationResult.Success
            }

            is Outcome.ErrorOutcome -> {
                // Maps the pairing service's error codes to validation results.
                when (outcome.error?.code) {
                    "BOOKING-PAIRING-SERVICE-16" -> PairingValidationResult.InvalidPairingCode
                    "BOOKING-PAIRING-SERVICE-17" -> PairingValidationResult.InvalidPairingIntent
                    "BOOKING-PAIRING-SERVICE-18" -> PairingValidationResult.Unavailable(AppError("Pairing intent expired."))
                    "BOOKING-PAIRING-SERVICE-19" -> PairingValidationResult.Unavailable(AppError("Pairing is disabled"))
                    else -> PairingValidationResult.Failed(AppError("Failed to validate pairing info."))
                }
            }
        }
    }
}
