/*
 * Initializes ConsumerApi on the IO dispatcher and turns its callback-based future into a
 * suspending call that returns an Outcome. The SDK is handed a TripAuthTokenFactory lambda. For
 * each trip ID, that lambda fetches a token through getToken and wraps it in a CachedToken whose
 * expiry is moved earlier. Future success, future failure and thrown exceptions all end as an
 * Outcome.
 */
package raltara

import android.app.Application
import app.consumer.token.TokenDataSource
import app.error.AppError
import auth.TripAuthTokenFactory
import auth.TripAuthTokenFactory.CachedToken
import auth.token.SdkTokenModel
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

/**
 * This is subtracted from the reported expiry so the token counts as expired five minutes early;
 * for example, an expiry of 1,000,000 ms becomes 700,000 ms.
 */
private const val REFRESH_BUFFER_MS = 300_000L

class RaltaRaRepositoryImpl(private val client: TokenDataSource) :
    RaltaRaInitializer {

    override suspend fun initialize(
        application: Application, apiKey: String
    ): Outcome<ConsumerApi> = withContext(Dispatchers.IO) {
        try {
            suspendCoroutine<Outcome<ConsumerApi>> { continuation ->
                val future = ConsumerApi.initialize(application, apiKey, TripAuthTokenFactory { tripId ->

                    val tokenModel = getToken(tripId)
                    // A failed fetch gives a default CachedToken(). A null token string becomes an
                    // empty string, and a null expiry becomes 0L with no buffer applied.
                    tokenModel?.let {
                        CachedToken(
                            token = it.token.orEmpty(),
                            expiryMillis = it.expirationTimestamp?.let { expiry ->
                                expiry - REFRESH_BUFFER_MS
                            } ?: 0L, //refresh 5 Minutes early
                            tripId = tripId
                        )
                    } ?: CachedToken()
                })

                future?.addOnSuccessListener {
                    continuation.resume(SuccessOutcome(it))
                }
                // Only the exception's message is carried into AppError; the exception object
                // itself is not kept.
                future?.addOnFailureListener { exception ->
                    continuation.resume(ErrorOutcome(AppError(exception.message)))
                }
            }
        } catch (e: Exception) {
            // This catches exceptions thrown synchronously, for example by ConsumerApi.initialize,
            // and reduces them to their message.
            ErrorOutcome(AppError(e.message))
        }
    }

    /**
     * Takes both fields from the fleetEngine section of a successful response, so each field is
     * null when that section is absent. An error outcome gives null.
     */
    private suspend fun getToken(tripId: String): SdkTokenModel? {
        return when (val result = client.getToken(tripId)) {
            is Outcome.SuccessOutcome -> {
                SdkTokenModel(
                    token = result.data.fleetEngine?.token,
                    expirationTimestamp = result.data.fleetEngine?.tokenExpiryMs
                )
            }

            is Outcome.ErrorOutcome -> {
                null
            }
        }
    }
}
