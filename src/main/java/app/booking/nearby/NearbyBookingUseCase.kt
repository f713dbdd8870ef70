/*
 * Holds the current-coordinates use case, the booking repository and a key-value preference store
 * as public properties, with no behaviour of its own.
 */
package app.booking.nearby

import app.booking.repository.BookingRepositoryImpl
import app.location.CurrentCoordinatesUseCase
import preferences.KeyValueStore

class NearbyBookingUseCase(
    val fetchCurrentCoordinatesUseCase: CurrentCoordinatesUseCase,
    val bookingRepository: BookingRepositoryImpl,
    val preferencesRepository: KeyValueStore,
)
