package cancellation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of a custom ("Other") cancellation reason sheet: the cancelled booking. */
data class CustomCancellationReasonArgs(val bookingId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomCancellationReasonArgs {
            bundle.setClassLoader(CustomCancellationReasonArgs::class.java.classLoader)
            return CustomCancellationReasonArgs(if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null)
        }
    }
}
