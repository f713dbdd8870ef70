/*
 * Callback that adds one via marker to the activity's map once its bitmap is ready, centred on the
 * position, and appends it to markerHolder.routes. Nothing happens when the model has no position
 * or the map is absent.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.graphics.Bitmap
import app.map.models.ViaMapMarkerModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MarkerListAdder(
    private val model: ViaMapMarkerModel,
    private val activity: BookingActivity
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        // Unlike the pickup and drop-off updaters, this never removes earlier markers; it only
        // adds.
        model.position?.let { position ->
            val markerOptions =
                MarkerOptions()
                    .position(LatLng(position.latitude, position.longitude))
                    .anchor(.5f,.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))

            // Only markers that were really added are tracked, so routes never holds nulls.
            activity.consumerMap?.addMarker(markerOptions)?.let { marker ->
                marker.tag = model.onClick
                activity.markerHolder.routes.add(marker)
            }
        }
    }
}
