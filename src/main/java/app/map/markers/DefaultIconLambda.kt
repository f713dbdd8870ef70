/*
 * Lazily supplies the default driver marker bitmap by loading the car drawable through the booking
 * activity and converting it to a bitmap, or null if it can't resolve.
 */
package app.map.markers

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

class DefaultIconLambda(
    private val factory: DriverMapMarkerOptions,
    private val context: BookingActivity
): () -> Bitmap?
{
    override fun invoke(): Bitmap? {
        val ctx = context

        val drawable = ContextCompat.getDrawable(ctx, R.drawable.ic_driver_car)

        // A missing drawable yields null, which makes the marker factory return no options.
        return drawable?.let { it.toBitmap() }
    }
}
