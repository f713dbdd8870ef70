package sdk

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import result.Result

/**
 * Interface responsible for interacting with Google Maps Consumer SDK
 */
interface SdkUseCase {
    /**
     * Initializes the Consumer SDK and observes [lifecycleOwner] so the session is stopped when it is destroyed.
     */
    suspend fun initializeSdk(
        lifecycleOwner: LifecycleOwner,
        context: Application,
        googleMapsApiKey: String
    ): Result

    /**
     * Returns the current session when its trip id is part of [tripId], otherwise creates a new session
     * for the trip model named [tripId].
     *
     * @return a JourneySharingSession instance for the created or already existing trip
     */
    fun createSession(tripId: String): JourneySharingSession?

    /**
     * Stop the current trip.
     * In order to follow another trip, a new trip must be created ([createSession])
     */
    fun stop()
}
