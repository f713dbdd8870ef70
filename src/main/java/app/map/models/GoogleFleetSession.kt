/*
 * Wraps a journey-sharing session from the Google consumer transportation SDK.
 */
package app.map.models

import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession

data class GoogleFleetSession(
    val journeySharingSession: JourneySharingSession
)
