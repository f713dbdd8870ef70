/*
 * Abstracts ETA lookup for a coordinate pair, reporting success or failure through Outcome.
 */
package eta

import com.belronex.core.data.model.eta.EtaResponse
import result.Outcome

interface EtaDataSource {
    suspend fun getEta(
        latitude: Double,
        longitude: Double,
    ): Outcome<EtaResponse>
}
