package app.pairing.result

import app.error.AppError

/** The answer to resending a pairing code: sent, refused as resent too often, rejected by the service, or failed. */
sealed class PairingCodeResult {
    object InProgress : PairingCodeResult()
    object Resent : PairingCodeResult()
    data class Rejected(val error: AppError) : PairingCodeResult()
    data class Failed(val error: AppError) : PairingCodeResult()
}

fun AppError.asPairingFailedResult(): PairingCodeResult = PairingCodeResult.Failed(this)
