/*
 * Acts as a one-argument callback that unwraps a map-load event and asks the activity's map view
 * for a consumer map, passing a ready callback built from the event's map settings.
 */
package app.booking7

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import app.util2.Event
import app.map.RequestMapLoadEvent

class ActivityMapInitializer(
    private val activity: BookingActivity
) : (Any?) -> Unit {

    /**
     * The argument is cast to Event without a check, so any other type throws ClassCastException;
     * when the unwrapped content is null, no map is requested.
     */
    override fun invoke(p: Any?) {
        with(activity) {
            ((p as Event<*>).getContentIfNotHandled() as RequestMapLoadEvent?)?.let { mapLoadEvent ->
                binding.mapview.getConsumerGoogleMapAsync(
                    MapReadyCallback(this, mapLoadEvent.mapSettings),
                    this,
                    null
                )
            }
        }
    }

}
