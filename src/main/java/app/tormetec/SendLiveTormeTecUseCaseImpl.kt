/*
 * Keeps a live-location sharing status in key-value preferences and sends the device's current
 * coordinates for a booking. The status is stored as its string value under one key and read back
 * by matching it against every TormeTecStatus value. Sending resolves the coordinates first,
 * turning each location failure into an error result, then hands them to the booking repository.
 */
package app.tormetec

import app.booking.repository.BookingRepositoryImpl
import app.error.AppError
import app.location.CurrentCoordinatesUseCase
import location2.LocationResult
import result.Outcome
import result.Result
import domain.LatLng2
import preferences.KeyValueStore

class SendLiveTormeTecUseCaseImpl(
    private val sessionRepository: CurrentCoordinatesUseCase,
    private val locationApi: BookingRepositoryImpl,
    private val preferences: KeyValueStore
) : LiveTormeTecUseCase {

    override fun getCurrentStatus(): TormeTecStatus? {
        return preferences.getString(PREF_KEY_SHARE_LIVE_PASSENGER_LOCATION, null)
            .let { result ->
                when (result) {
                    is Outcome.SuccessOutcome -> {
                        // A stored string that matches no status value falls back to UNKNOWN, as
                        // does a read error.
                        TormeTecStatus.values().find { status ->
                            status.value == result.data
                        } ?: TormeTecStatus.UNKNOWN
                    }

                    is Outcome.ErrorOutcome -> TormeTecStatus.UNKNOWN
                }
            }
    }

    override fun setStatus(status: TormeTecStatus) {
        preferences.putString(PREF_KEY_SHARE_LIVE_PASSENGER_LOCATION, status.value, null)
    }

    override suspend fun sendLocation(bookingId: String?): Result {
        // A null booking id fails immediately, before any location lookup.
        val bookingId = bookingId ?: return Result.ErrorResult(AppError("Booking id is null"))

        val sessionResult = sessionRepository.fetchCurrentLocationCoordinates(false)
        // The when covers each LocationResult case; only Coordinates continues, and every other
        // case returns an error with its own message.
        val coordinates = when (sessionResult) {
            is LocationResult.Coordinates -> {
                sessionResult.coordinates
            }

            is LocationResult.Error -> return Result.ErrorResult(AppError("Error getting location"))
            LocationResult.LocationDisabled -> return Result.ErrorResult(AppError("Location is disabled"))
            LocationResult.LocationPermissionMissing -> return Result.ErrorResult(
                AppError(
                    "Location permission is missing"
                )
            )
        }
        locationApi.verifyEtagForPolling(
            bookingId,
            LatLng2(coordinates.latitude, coordinates.longitude)
        )
        // Loading is returned once the repository call returns, rather than a success result.
        return Result.Loading
    }

    companion object {
        private const val PREF_KEY_SHARE_LIVE_PASSENGER_LOCATION =
            "SHARE_LIVE_PASSENGER_LOCATION_STATUS"
    }
}
