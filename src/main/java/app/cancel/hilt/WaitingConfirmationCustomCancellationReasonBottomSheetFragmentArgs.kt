/*
 * Navigation arguments for the custom cancellation reason screen. They are read from a Bundle the
 * same way as the list screen's arguments.
 */
package app.cancel.hilt

import android.os.Bundle
import androidx.navigation.NavArgs

data class WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(val bookingId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs {
            // The value is declared without an initializer, and each branch below assigns it
            // exactly once.
            val __bookingId: String?
            bundle.classLoader = WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
            } else {
                // An absent key falls back to null, matching the default bookingId.
                __bookingId = null
            }
            return WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(__bookingId)
        }
    }
}
