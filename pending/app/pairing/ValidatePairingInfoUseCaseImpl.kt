package app.pairing

import `in`.Outcome
import app.error.AppError
import fees.validation.InputValidator
import pairing.network.PairingRepositoryImpl
import app.flow.Loader
import app.flow.LoaderImpl
import codevalidation.PairingCodeValidator
import tg.PairingValidationResult
import pairing2.PairingRepository

internal class ValidatePairingInfoUseCaseImpl(
    pairingService: PairingRepositoryImpl,
    pairingCodeValidator: PairingCodeValidator,
    bookingUpdater: LoaderImpl
) : ValidatePairingInfoUseCase {

    private val pairingService: PairingRepository = pairingService
    private val pairingCodeValidator: InputValidator = pairingCodeValidator
    private val bookingUpdater: Loader = bookingUpdater

    override suspend fun invoke(
        pairingCode: String?, pairingIntentId: String?
    ): PairingValidationResult {
        if (pairingCode == null || pairingIntentId == null) {
            return PairingValidationResult.Failed(AppError("Missing code or pairing intent id."))
        }
        if (!pairingCodeValidator.isValid(pairingCode)) {
            return PairingValidationResult.Failed(AppError("Invalid pairing code."))
        }
        return when (val outcome = pairingService.confirmPairing(pairingCode, pairingIntentId)) {
            is Outcome.Success -> {
                val booking = outcome.data.booking
                if (booking == null) return PairingValidationResult.Unavailable(AppError("Unable to update paired booking."))
                booking.pairingIntentId = pairingIntentId
                bookingUpdater.load(booking)
                PairingValidationResult.Success
            }

            is Outcome.Error -> {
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
