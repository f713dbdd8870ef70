/*
 * Callback that gets a rendered bitmap and places the drop-off marker on the activity's map from
 * an AddressMapMarkerModel. With a position, it replaces the old marker, anchored by direction and
 * drawn above others. Without one, it removes the marker and clears the activity's dropoffModel.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.graphics.Bitmap
import app.map.models.AddressMapMarkerModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.booking.mapmarker.getAnchor

class LocationMarkerUpdater(
    private val model: AddressMapMarkerModel,
    private val activity: BookingActivity
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val position = model.position
        // getAnchor gives a pair used as the horizontal and vertical anchor fractions of the icon.
        val anchor = getAnchor(model.direction)
        if (position != null) {
            // Remove the old marker first, so at most one drop-off marker from this path is on the
            // map.
            activity.markerHolder.dropoffMarker?.remove()
            // A zIndex of Float.MAX_VALUE draws this marker above any marker with a lower z-index.
            val markerOptions =
                MarkerOptions()
                    .position(LatLng(position.latitude, position.longitude))
                    .anchor(anchor.first, anchor.second)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .zIndex(Float.MAX_VALUE)
            // If consumerMap is null, dropoffMarker becomes null and the title and tag lines below
            // do nothing.
            activity.markerHolder.dropoffMarker = activity.consumerMap?.addMarker(markerOptions)
            activity.markerHolder.dropoffMarker?.title = model.description
            // The model's click handler is stored in the marker tag so it can be read back from
            // the Marker.
            activity.markerHolder.dropoffMarker?.tag =
                model.onClick
        } else {
            activity.markerHolder.dropoffMarker?.remove()
            activity.markerHolder.dropoffMarker = null
            activity.dropoffModel = null
        }
    }
}
