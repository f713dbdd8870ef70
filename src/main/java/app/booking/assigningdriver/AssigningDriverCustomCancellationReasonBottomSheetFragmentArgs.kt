/*
 * Reads the custom cancellation-reason sheet's navigation arguments back out of a Bundle; if the
 * bundle has no "bookingId" key, the booking id is null.
 */
package app.booking.assigningdriver

import android.os.Bundle
import androidx.navigation.NavArgs

data class AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs(
  val bookingId: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs {
      // The class loader is set on the bundle before the lookup below reads from it.
      bundle.setClassLoader(AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader)
      val __bookingId : String?
      if (bundle.containsKey("bookingId")) {
        __bookingId = bundle.getString("bookingId")
      } else {
        __bookingId = null
      }
      return AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs(__bookingId)
    }
  }
}
