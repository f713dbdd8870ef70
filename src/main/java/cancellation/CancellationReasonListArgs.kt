/*
 * Parses the sheet's navigation arguments from a Bundle.
 */
package cancellation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of a cancellation reason sheet: the cancelled booking. */
data class CancellationReasonListArgs(val bookingId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancellationReasonListArgs {
            // The class loader is set on the bundle before any read.
            bundle.setClassLoader(CancellationReasonListArgs::class.java.classLoader)
            // A missing key and a stored null both give bookingId null.
            return CancellationReasonListArgs(if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null)
        }
    }
}
