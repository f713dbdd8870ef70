package app.pairing2

import app.error.AppError
import pairing.DomainPairingIntent

/** The answer to creating a pairing intent: the intent, a known pairing-service error, or a failure. */
sealed class ConfirmPairingInfoResult {
    data class Success(val data: DomainPairingIntent) : ConfirmPairingInfoResult()
    data class Error(val error: AppError) : ConfirmPairingInfoResult()
    data class Failure(val error: AppError) : ConfirmPairingInfoResult()
}
