/*
 * Adapts a BookingActivity into a no-argument function that calls its buildImageLoader extension
 * on every invocation to get a Coil ImageLoader.
 */
package app.map.markers

import app.util.buildImageLoader
import coil.ImageLoader
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

class IconLoaderLambda(
    private val context: BookingActivity
): () -> ImageLoader
{
    override fun invoke(): ImageLoader {
        return context.buildImageLoader()
    }
}
