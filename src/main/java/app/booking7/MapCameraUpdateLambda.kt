/*
 * Takes a map centre and asks the view model for location info only when the centre has moved from
 * the last fetched one.
 */
package app.booking7

import com.google.android.gms.maps.model.LatLng
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

/** Forwards a new map centre to the view model unless it matches the last one. */
internal class MapCameraUpdateLambda(private val activity: BookingActivity) : Lambda<Unit>(2), Function2<Double, Double, Unit> {
    override fun invoke(latitude: Double, longitude: Double) {
        val newCenter = LatLng(latitude, longitude)
        val saved = activity.lastCenter
        val uninitialised = saved == null
        // True when both axes differ by under 0.00001, meaning unchanged; e.g. 51.500000 to
        // 51.500004 differs by 0.000004, so no fetch.
        val changesInDistance = if (saved == null) false
        else abs(saved.latitude - newCenter.latitude) < 0.00001 &&
            abs(saved.longitude - newCenter.longitude) < 0.00001
        if (uninitialised || !changesInDistance) {
            activity.viewModel.fetchLocationInfoForCoordinates(latitude, longitude, false, false)
            // Saved only after a fetch, so slow drift is measured against the last fetched centre.
            activity.lastCenter = newCenter
        }
    }
}
