/*
 * Supplies trip-scoped auth tokens to the consumer SDK through AuthTokenFactory. It reuses one
 * cached token while the trip ID matches the request and the current time is at or before
 * expiryMillis. Otherwise it blocks the calling thread in runBlocking to get a fresh CachedToken
 * from tokenFetcher.
 */
package auth

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import raltara.TripAuthTokenFactoryContinuation
import kotlinx.coroutines.runBlocking

/** Manages auth token for trip. */
class TripAuthTokenFactory(private val tokenFetcher: TripAuthTokenFactoryContinuation) : AuthTokenFactory {
    private var cachedToken: CachedToken? = null

    class CachedToken(val token: String = "", val tripId: String? = "", val expiryMillis: Long = 0)

    override fun getToken(context: AuthTokenContext): String = runBlocking {
        val tripId = context.tripId
            ?: throw RuntimeException("Trip ID is missing from AuthTokenContext")
        val now = System.currentTimeMillis()
        return@runBlocking if (
            cachedToken != null &&
            now <= cachedToken!!.expiryMillis &&
            tripId == cachedToken!!.tripId
        ) {
            cachedToken!!.token
        } else {
            // A null result clears the cache and the call throws.
            cachedToken = tokenFetcher(tripId)
            cachedToken?.token ?: throw RuntimeException("Token is null")
        }
    }
}
