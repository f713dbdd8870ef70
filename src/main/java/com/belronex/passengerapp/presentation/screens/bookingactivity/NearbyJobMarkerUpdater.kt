/*
 * Callback that puts a titled nearby-job marker at the model's position, anchored at the icon's
 * top-left corner, and stores it as markerHolder.driverMarker.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.graphics.Bitmap
import app.map.models.AddressMapMarkerModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.belronex.fleetcars.R

class NearbyJobMarkerUpdater(
    private val model: AddressMapMarkerModel,
    private val activity: BookingActivity
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // Needs model.position to be non-null; the !! throws NullPointerException otherwise.
        val markerOptions =
            MarkerOptions()
                .position(LatLng(model.position!!.latitude, model.position!!.longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .title(activity.getString(R.string.job_nearby_marker_text))
                .anchor(0f, 0f)
        // If consumerMap is null, driverMarker is set to null.
        activity.markerHolder.driverMarker = activity.consumerMap?.addMarker(markerOptions)
    }
}
