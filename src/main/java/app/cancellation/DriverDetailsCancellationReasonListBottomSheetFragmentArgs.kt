/*
 * Navigation arguments for a cancellation reason list sheet, holding an optional booking id
 * rebuilt from a Bundle.
 */
package app.cancellation

import android.os.Bundle
import androidx.navigation.NavArgs

data class DriverDetailsCancellationReasonListBottomSheetFragmentArgs(
    public val bookingId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DriverDetailsCancellationReasonListBottomSheetFragmentArgs {
            bundle.classLoader = DriverDetailsCancellationReasonListBottomSheetFragmentArgs::class.java.classLoader
            return DriverDetailsCancellationReasonListBottomSheetFragmentArgs(
                    if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null
                )
        }
    }
}
