/*
 * Holds the required booking id navigation argument and rebuilds it from a Bundle, rejecting
 * bundles where the key is missing or holds null.
 */
package app.history.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryDetailsFragmentArgs(val bookingId: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryDetailsFragmentArgs {
            // Sets the bundle's class loader before reading so that its values are unpacked with
            // this class's loader.
            bundle.classLoader = HistoryDetailsFragmentArgs::class.java.classLoader
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
                // A key that is present but null fails with its own message, separate from the
                // missing-key case below.
                if (__bookingId == null) {
                    throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return HistoryDetailsFragmentArgs(__bookingId)
        }
    }
}
