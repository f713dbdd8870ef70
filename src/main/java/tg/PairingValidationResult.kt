package tg

import app.error.AppError

/** The answer to validating a pairing code: paired, a wrong code, an intent no longer valid, or an error. */
sealed class PairingValidationResult {
    object Success : PairingValidationResult()
    object InvalidPairingCode : PairingValidationResult()
    object InvalidPairingIntent : PairingValidationResult()
    data class Unavailable(val error: AppError) : PairingValidationResult()
    data class Failed(val error: AppError) : PairingValidationResult()
}
