/*
 * Builds map marker options for a driver. It takes the icon from a URL through a lazily built
 * image loader, or falls back to a lazily built default car bitmap. It then scales the icon to the
 * configured size and places it at the driver's coordinates with an optional rotation.
 */
package app.map.markers

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.address.DomainCoordinates
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

class DriverMapMarkerOptions(context: BookingActivity) {

    /**
     * Built once on first use and reused for every later marker, so the drawable is converted only
     * once per instance.
     */
    private val defaultIcon: Bitmap? by lazy(DefaultIconLambda(this, context))

    private val iconLoader: ImageLoader by lazy(IconLoaderLambda(context))

    @Suppress("TooGenericExceptionCaught")
    suspend fun createDriverMapMarkerOptions(
        context: Context,
        driverCoordinates: DomainCoordinates,
        rotation: Float?,
        icon: String?
    ): MarkerOptions? {
        // A downloaded icon is used as is; the default icon only applies when no icon is given
        val mapIcon = (if (icon != null) downloadIcon(context, icon) else defaultIcon) ?: return null

        val driverIcon = context.resources.getDimension(R.dimen.car_map_icon_size)
        // Scales by the longer side so the icon fits the configured size; e.g. a 48 px dimension
        // and a 96x64 bitmap give ratio 0.5, so 48x32.
        val iconScaleRatio = driverIcon / mapIcon.height.coerceAtLeast(mapIcon.width)
        val updatedIconHeight = (mapIcon.height * iconScaleRatio).toInt()
        val updatedIconWidth = (mapIcon.width * iconScaleRatio).toInt()

        val scaledBitmap = Bitmap.createScaledBitmap(
            mapIcon,
            updatedIconWidth,
            updatedIconHeight,
            false
        )
        // The centre anchor makes the marker sit on the coordinate and rotate about its middle.
        return MarkerOptions()
            .position(LatLng(driverCoordinates.latitude, driverCoordinates.longitude))
            .icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))
            .anchor(0.5f, 0.5f)
            .apply { rotation?.let { rotation(it) } }
    }

    /**
     * On a load error Coil substitutes the car drawable, so a failed download still gives an icon;
     * allowHardware(false) asks for a software bitmap, not a hardware one.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun downloadIcon(context: Context, icon: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(icon)
            .error(R.drawable.ic_driver_car)
            .allowHardware(false)
            .build()
        val result = iconLoader.execute(request)
        return result.drawable?.toBitmap()
    }
}
