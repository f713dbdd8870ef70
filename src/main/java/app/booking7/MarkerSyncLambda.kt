/*
 * Syncs driver markers on the map with the latest driver list. Markers match drivers by tag equal
 * to idWithIconUrl: unmatched markers are removed, matched ones animate to the new position, and
 * missing ones are created in a coroutine on the activity's lifecycle scope.
 */
package app.booking7

import androidx.lifecycle.lifecycleScope
import app.map.markers.animateMarker
import app.map.models.DriverMarkerModel
import app.util2.Event
import com.google.android.gms.maps.model.LatLng
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/** Removes driver markers that are no longer listed, moves existing ones and launches creation of missing ones. */
internal class MarkerSyncLambda(private val activity: BookingActivity) : Lambda<Unit>(1), Function1<Event<List<DriverMarkerModel>>, Unit> {

    override fun invoke(event: Event<List<DriverMarkerModel>>) {
        event.getContentIfNotHandled()?.let { driverItems ->
            val idWithIconUrlsToShow = driverItems.map { it.idWithIconUrl() }
            activity.markerHolder.markers
                .filterNot { idWithIconUrlsToShow.contains(it.tag) }
                .forEach {
                    it.remove()
                    activity.markerHolder.markers.remove(it)
                }

            driverItems.forEach { driverItem ->
                val position = driverItem.position ?: return@forEach
                val marker = activity.markerHolder.markers.find { it.tag == driverItem.idWithIconUrl() }
                if (marker != null) {
                    // Moves the marker over 10000 ms.
                    marker.animateMarker(LatLng(position.latitude, position.longitude), 10000L)
                } else {
                    activity.lifecycleScope.launch {
                        activity.updateDriverMarker(position, driverItem)
                    }
                }
            }
        }
    }
}
