/*
 * Declares the suspend call that checks a pairing code and intent id and returns a validation
 * result.
 */
package app.pairing

import tg.PairingValidationResult

interface ValidatePairingInfoUseCase {
    suspend operator fun invoke(
        pairingCode: String?, pairingIntentId: String?
    ): PairingValidationResult
}
