/*
 * Navigation arguments for the cancellation-reason list sheet, rebuilt from a Bundle in which
 * bookingId is optional.
 */
package app.prebooking2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs(
  val bookingId: String? = null,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels its values with this
      // class's loader.
      bundle.setClassLoader(PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs::class.java.classLoader)
      val __bookingId : String?
      if (bundle.containsKey("bookingId")) {
        __bookingId = bundle.getString("bookingId")
      } else {
        __bookingId = null
      }
      return PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs(__bookingId)
    }
  }
}
