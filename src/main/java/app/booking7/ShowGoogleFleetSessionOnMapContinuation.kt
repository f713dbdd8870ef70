/*
 * Shows a fleet session on the main thread for a suspending caller; a null map model throws
 * IllegalArgumentException from requireNotNull before any map work.
 */
package app.booking7

import app.map.models.MapModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookingActivity.ShowGoogleFleetSessionOnMapContinuation(googleFleetSession: MapModel?) {
        val mapModel = requireNotNull(googleFleetSession)

        withContext(Dispatchers.Main) {
            ShowGoogleFleetSessionCoroutine(mapModel)
        }
    }
