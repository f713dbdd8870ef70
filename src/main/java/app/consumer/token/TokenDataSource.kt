/*
 * Contract for loading a trip's token, with failures carried inside an Outcome.
 */
package app.consumer.token

import result.Outcome
import com.belronex.core.data.model.costumerSdk.RaltaRaTokenResponse

interface TokenDataSource {
    suspend fun getToken(tripId: String): Outcome<RaltaRaTokenResponse>
}
