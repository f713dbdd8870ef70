package app.booking.mapmarker

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

// The first commit's toBitmapDescriptor, which waits in pending/ with MapMarkerComposables.kt: this file goes when
// that one comes back
fun toBitmapDescriptor(drawableResId: Int, activity: BookingActivity): BitmapDescriptor? {
    return ResourcesCompat.getDrawable(activity.resources, drawableResId, null)
        ?.toBitmap()
        ?.let {
            BitmapDescriptorFactory.fromBitmap(it)
        }
}
