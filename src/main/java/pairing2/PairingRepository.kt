/*
 * Suspending pairing calls that list a user's pairings, request and then confirm a pairing intent
 * with a code, and fetch an intent's token as a Result.
 */
package pairing2

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import pairing.DomainPairingIntent
import result.Outcome
import result.Result

interface PairingRepository {
    suspend fun fetchPairings(userId: String): Outcome<List<DomainPairingInfo>>
    suspend fun requestPairing(bookingReferenceId: String, fleetId: String): Outcome<DomainPairingIntent>
    suspend fun confirmPairing(code: String, pairingIntentId: String): Outcome<DomainPairingIntent>
    suspend fun fetchPairingToken(pairingIntentId: String): Result
}
