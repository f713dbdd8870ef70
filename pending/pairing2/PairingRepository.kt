package pairing2

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import pairing.DomainPairingIntent
import result.Outcome
import result.Result

interface PairingRepository {
    suspend fun fetchPairings(userId: String): Outcome<List<DomainPairingInfo>>
    suspend fun requestPairing(id: String, mac: String): Outcome<DomainPairingIntent>
    suspend fun confirmPairing(pairingId: String, pin: String): Outcome<DomainPairingIntent>
    suspend fun fetchPairingToken(url: String): Result
}
