/*
 * Declares a suspending setup that takes the Application and an API key and yields a ConsumerApi
 * wrapped in an Outcome.
 */
package raltara

import android.app.Application
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi
import result.Outcome

interface RaltaRaInitializer {
    suspend fun initialize(application: Application, apiKey: String): Outcome<ConsumerApi>
}
