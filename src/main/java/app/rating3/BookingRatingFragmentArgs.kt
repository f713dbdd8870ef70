/*
 * Turns a navigation Bundle into arguments holding the booking id; fromBundle requires the key to
 * exist and throws IllegalArgumentException otherwise.
 */
package app.rating3

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingRatingFragmentArgs(
    public val bookingId: String?
) : NavArgs {
    public companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingRatingFragmentArgs {
            bundle.classLoader = BookingRatingFragmentArgs::class.java.classLoader
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return BookingRatingFragmentArgs(__bookingId)
        }
    }
}
