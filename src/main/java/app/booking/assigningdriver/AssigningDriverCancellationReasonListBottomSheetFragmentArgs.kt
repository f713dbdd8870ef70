/*
 * Rebuilds the cancellation-reason list sheet's navigation arguments from a Bundle; the single
 * booking id is optional and comes back as null whenever the bundle has no "bookingId" entry.
 */
package app.booking.assigningdriver

import android.os.Bundle
import androidx.navigation.NavArgs

data class AssigningDriverCancellationReasonListBottomSheetFragmentArgs(
  val bookingId: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): AssigningDriverCancellationReasonListBottomSheetFragmentArgs {
      // The bundle is given this class's class loader before any value is read from it.
      bundle.setClassLoader(AssigningDriverCancellationReasonListBottomSheetFragmentArgs::class.java.classLoader)
      val __bookingId : String?
      if (bundle.containsKey("bookingId")) {
        __bookingId = bundle.getString("bookingId")
      } else {
        __bookingId = null
      }
      return AssigningDriverCancellationReasonListBottomSheetFragmentArgs(__bookingId)
    }
  }
}
