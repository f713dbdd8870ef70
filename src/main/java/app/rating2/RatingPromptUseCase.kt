/*
 * Stores a rated booking's id in preferences under a fixed key; a booking without an id stores
 * nothing.
 */
package app.rating2

import app.update.AppInfo
import domain.Booking2
import preferences.KeyValueStore

class RatingPromptUseCase(
    val appPreferences: KeyValueStore,
    val applicationInfoRepository: AppInfo,
) {
    // Remembers the booking that was just rated
    fun emit(booking: Booking2) {
        booking.id?.let { appPreferences.putString("LAST_RATED_BOOKING_ID", it, null) }
    }
}
