/*
 * Navigation arguments for the waiting-confirmation cancellation reason list screen, built from a
 * Bundle.
 */
package app.cancel.hilt

import android.os.Bundle
import androidx.navigation.NavArgs

data class WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs(val bookingId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs::class.java.classLoader
            // A missing key gives null, the same as the constructor default. A key that is present
            // can still hold null.
            val __bookingId = if (bundle.containsKey("bookingId")) {
                bundle.getString("bookingId")
            } else {
                null
            }
            return WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs(__bookingId)
        }
    }
}
