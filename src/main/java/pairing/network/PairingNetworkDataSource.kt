/*
 * Implements PairingRepository on top of PairingApi, sending each request through ApiHolder.call
 * and turning the NetworkResult it returns into an Outcome or Result. Every method uses the same
 * dispatch. On NetworkSuccess the body is mapped to domain types. On NetworkError the error is
 * converted with toAppError. Any other result gets a fixed error code for that operation. The only
 * shared state is the apiProvider, and no method depends on another having run first.
 */
package pairing.network

import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import app.error.AppError
import app.mapping.BookingMapper
import mapping.toDomainVehicle
import app.support.BookingLogHelper.toAppError
import app.support.toDomainPairingIntent
import app.util2.ApiHolder
import app.util2.NetworkResult.NetworkError
import app.util2.NetworkResult.NetworkSuccess
import pairing.DomainPairingIntent
import pairing2.PairingRepository
import result.Outcome
import result.Result

/**
 * Network data source for pairing info and pairing intents
 */
class PairingNetworkDataSource(
    private val apiProvider: ApiHolder<PairingApi>
) : PairingRepository {
    override suspend fun fetchPairings(bookingReference: String): Outcome<List<DomainPairingInfo>> {
        // The when dispatches on the wrapper type from call, and the else branch catches any
        // NetworkResult that is neither a success nor an error.
        return when (val response = apiProvider.call { apiProvider.service.fetchPairingInfo(bookingReference) }) {
            is NetworkSuccess -> {
                // Entries without a booking reference or fleet id are skipped
                val mapped = response.data?.mapNotNull {
                    val bookingId = it.bookingReferenceId ?: return@mapNotNull null
                    val fleetId = it.fleetId ?: return@mapNotNull null

                    DomainPairingInfo(
                        bookingId,
                        fleetId,
                        BookingMapper.toDomainDriver(it.driver, null),
                        it.vehicle.toDomainVehicle()
                    )
                } ?: return Outcome.ErrorOutcome(AppError(code = "network response error - invalid null response body"))

                // An empty list still succeeds with an empty result, and so does a list in which
                // every entry lacks an id. Only a null body takes the early error return.
                Outcome.SuccessOutcome(mapped)
            }
            is NetworkError -> Outcome.ErrorOutcome(response.error.toAppError())
            else -> Outcome.ErrorOutcome(AppError(code = "network error - unable to fetch pairing info"))
        }
    }

    override suspend fun requestPairing(bookingReferenceId: String, fleetId: String): Outcome<DomainPairingIntent> {
        val request = CreatePairingIntentRequestBody(bookingReferenceId, fleetId)
        return when (val response = apiProvider.call {
            apiProvider.service.createPairingIntent(request)
        }) {
            is NetworkSuccess ->
                (response.data.toDomainPairingIntent()?.let { Outcome.SuccessOutcome(it) }
                    ?: Outcome.ErrorOutcome(AppError(code = "network response error - invalid null response body")))
            is NetworkError -> Outcome.ErrorOutcome(response.error.toAppError())
            else -> Outcome.ErrorOutcome(AppError(code = "network error - unable to confirm pairing info"))
        }
    }

    /**
     * The code goes in the request body and the intent id goes in the URL path. The result is
     * mapped the same way as in requestPairing.
     */
    override suspend fun confirmPairing(code: String, pairingIntentId: String): Outcome<DomainPairingIntent> {
        val request = ValidatePairingIntentRequestBody(code)
        return when (val response = apiProvider.call {
            apiProvider.service.validatePairingIntent(id = pairingIntentId, request = request)
        }) {
            is NetworkSuccess ->
                (response.data.toDomainPairingIntent()?.let { Outcome.SuccessOutcome(it) }
                    ?: Outcome.ErrorOutcome(AppError(code = "network response error - invalid null response body")))
            is NetworkError -> Outcome.ErrorOutcome(response.error.toAppError())
            else -> Outcome.ErrorOutcome(AppError(code = "network error - unable to validate pairing info"))
        }
    }

    /**
     * The endpoint returns no body, so success is reported as Result.Loading rather than as a
     * data-carrying result.
     */
    override suspend fun fetchPairingToken(pairingIntentId: String): Result {
        return when (val response = apiProvider.call { apiProvider.service.resendPairingCode(id = pairingIntentId) }) {
            is NetworkSuccess -> Result.Loading
            is NetworkError -> Result.ErrorResult(response.error.toAppError())
            else -> Result.ErrorResult(AppError(code = "network error - unable to resend pairing info"))
        }
    }
}
