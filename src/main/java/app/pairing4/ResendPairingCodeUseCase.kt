/*
 * Resends a pairing code by requesting a new pairing token and turning the result into a
 * PairingCodeResult. A null intent id fails before any request is made, and a loading result means
 * in progress.
 */
package app.pairing4

import app.error.AppError
import app.pairing.result.PairingCodeResult
import app.pairing.result.asPairingFailedResult
import pairing.network.PairingNetworkDataSource
import pairing2.PairingRepository
import result.Result.ErrorResult
import result.Result.Loading

class ResendPairingCodeUseCase(
    repository: PairingNetworkDataSource,
) : PairingCodeResender {
    private val repository: PairingRepository = repository

    override suspend fun resendPairingCode(pairingIntentId: String?): PairingCodeResult {
        if (pairingIntentId == null) {
            return AppError("Missing pairing intent id required to resend code.").asPairingFailedResult()
        }

        return when (val result = repository.fetchPairingToken(pairingIntentId)) {
            is Loading -> PairingCodeResult.InProgress
            is ErrorResult -> handleErrorResult(result.error?.code)
        }
    }

    /**
     * Error codes decide the outcome. Code 15 counts as a successful resend, and 18 and 19 are
     * rejections for an expired intent or disabled pairing. Any other code, or a missing error or
     * code, is a general failure.
     */
    private fun handleErrorResult(errorCode: String?): PairingCodeResult =
        when (errorCode) {
            "BOOKING-PAIRING-SERVICE-15" -> PairingCodeResult.Resent
            "BOOKING-PAIRING-SERVICE-18" -> PairingCodeResult.Rejected(AppError("Pairing intent expired."))
            "BOOKING-PAIRING-SERVICE-19" -> PairingCodeResult.Rejected(AppError("Pairing is disabled"))
            else -> AppError("Failed to resend pairing code.").asPairingFailedResult()
        }
}
