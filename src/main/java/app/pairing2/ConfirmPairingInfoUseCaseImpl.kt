/*
 * Confirms pairing by passing the booking reference and fleet id to
 * PairingRepository.requestPairing and turning the Outcome into a ConfirmPairingInfoResult.
 * Success carries the repository data. Four known service error codes become Error results with
 * fixed messages. Any other code, a null error, or missing inputs become Failure.
 */
package app.pairing2

import app.error.AppError
import pairing2.PairingRepository
import result.Outcome

class ConfirmPairingInfoUseCaseImpl(
    private val pairingRepository: PairingRepository
) : ConfirmPairingInfoUseCase {

    override suspend fun confirmPairingInfo(
        bookingReference: String?,
        bookingFleetId: String?
    ): ConfirmPairingInfoResult {
        // Both ids must be non-null; if either is missing, the repository is never called.
        return if (bookingReference != null && bookingFleetId != null) {
            val outcome = pairingRepository.requestPairing(
                bookingReferenceId = bookingReference,
                fleetId = bookingFleetId
            )
            when (outcome) {
                is Outcome.SuccessOutcome -> ConfirmPairingInfoResult.Success(data = outcome.data)
                is Outcome.ErrorOutcome -> when (outcome.error?.code) {
                    "BOOKING-PAIRING-SERVICE-05" -> {
                        ConfirmPairingInfoResult.Error(error = AppError(message = "Booking not found."))
                    }
                    "BOOKING-PAIRING-SERVICE-14" -> {
                        ConfirmPairingInfoResult.Error(error = AppError(message = "Pairing already exists."))
                    }
                    "BOOKING-PAIRING-SERVICE-13" -> {
                        ConfirmPairingInfoResult.Error(error = AppError(message = "Booking not valid."))
                    }
                    "BOOKING-PAIRING-SERVICE-19" -> {
                        ConfirmPairingInfoResult.Error(error = AppError(message = "Pairing is disabled"))
                    }
                    else -> {
                        // Unrecognised codes give Failure, the same type as the missing-input
                        // case, not Error.
                        ConfirmPairingInfoResult.Failure(error = AppError(message = "Failed to confirm pairing info."))
                    }
                }
            }
        } else {
            ConfirmPairingInfoResult.Failure(error = AppError(message = "Missing booking reference id or fleet id."))
        }
    }
}
