/*
 * Navigation arguments for the custom cancellation reason sheet, holding an optional booking id
 * read back from a Bundle.
 */
package app.cancellation

import android.os.Bundle
import androidx.navigation.NavArgs

data class DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs(
    val bookingId: String? = null,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs {
            // The class loader is set before any read, so parcelled values resolve against this
            // class's loader.
            bundle.classLoader = DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader
            return DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs(
                if (bundle.containsKey("bookingId")) {
                    bundle.getString("bookingId")
                } else null
            )
        }
    }
}
