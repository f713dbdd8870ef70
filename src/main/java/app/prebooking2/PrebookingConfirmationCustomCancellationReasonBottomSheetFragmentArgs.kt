/*
 * Navigation arguments for the custom cancellation-reason sheet, rebuilt from a Bundle in which
 * bookingId may be absent.
 */
package app.prebooking2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(
  val bookingId: String? = null,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs {
      // The class loader is set first, so any parcelled values in the bundle are loaded with this
      // class's loader.
      bundle.setClassLoader(PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader)
      val __bookingId : String?
      if (bundle.containsKey("bookingId")) {
        __bookingId = bundle.getString("bookingId")
      } else {
        __bookingId = null
      }
      return PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(__bookingId)
    }
  }
}
