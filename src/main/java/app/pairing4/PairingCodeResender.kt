/*
 * Resends a pairing code for a pairing intent id that may be null.
 */
package app.pairing4

import app.pairing.result.PairingCodeResult

interface PairingCodeResender {
    suspend fun resendPairingCode(pairingIntentId: String?): PairingCodeResult
}
