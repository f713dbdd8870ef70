/*
 * Manages one journey-sharing session of the transportation consumer SDK, tied to an Android
 * lifecycle. initializeSdk must run first, because it stores the trip model manager and registers
 * the observer; before that, createSession yields null. createSession reuses the single held
 * session, or stops it and builds a replacement, and stop or lifecycle destruction clears both the
 * session and the trip model.
 */
package sdk

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import raltara.RaltaRaInitializer
import result.Outcome
import result.Result

class RaltaRaUseCaseImpl(
    private val consumerApiProvider: RaltaRaInitializer
) : SdkUseCase, DefaultLifecycleObserver {
    private var tripModelManager: TripModelManager? = null
    private var journeySession: JourneySharingSession? = null
    private var tripModel: TripModel? = null

    override suspend fun initializeSdk(
        lifecycleOwner: LifecycleOwner,
        context: Application,
        googleMapsApiKey: String
    ): Result {
        // Success with null data leaves the manager null, so later sessions come back null even
        // though Loading is returned.
        return when (val response = consumerApiProvider.initialize(context, googleMapsApiKey)) {
            is Outcome.SuccessOutcome -> {
                val consumerApi = response.data
                tripModelManager = consumerApi?.tripModelManager
                // Registering as an observer lets onDestroy stop the session when the owner ends.
                lifecycleOwner.lifecycle.addObserver(this)
                Result.Loading
            }

            is Outcome.ErrorOutcome -> {
                Result.ErrorResult(response.error)
            }
        }
    }

    override fun createSession(tripName: String): JourneySharingSession? {
        // Reuse the running session when its trip id is part of the requested trip name
        return if (journeySession?.tripId != null && tripName.contains(journeySession?.tripId ?: " ")) {
            return journeySession
        } else {
            // The old session is stopped before replacement, so at most one session runs.
            journeySession?.stop()
            journeySession = null
            if (tripModel == null || tripModel?.tripName != tripName) { // Create a trip model only if there is no trip model or the new trip name is different from the current trip model name
                tripModel = tripModelManager?.getTripModel(tripName)
            }
            journeySession = tripModel?.let { JourneySharingSession.createInstance(it) }
            // Sets a refresh interval of 2000 ms on the trip model each time a session is built.
            val tripModelOptions = TripModelOptions.builder()
                .setRefreshIntervalMillis(TRIP_MODEL_REFRESH_INTERVAL)
                .build()
            tripModel?.setTripModelOptions(tripModelOptions)
            journeySession
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
        super.onDestroy(owner)
    }

    override fun stop() {
        journeySession?.stop()
        journeySession = null
        // The trip model is also dropped, so the next createSession fetches a fresh one from the
        // manager, which is kept.
        tripModel = null
    }

    companion object {
        private const val TRIP_MODEL_REFRESH_INTERVAL = 2000L
    }
}
