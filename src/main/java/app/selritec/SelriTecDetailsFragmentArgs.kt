/*
 * Reads the required bookingId navigation argument out of a Bundle.
 */
package app.selritec

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelriTecDetailsFragmentArgs(
  val bookingId: String?
) : NavArgs {
  companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelriTecDetailsFragmentArgs {
      bundle.setClassLoader(SelriTecDetailsFragmentArgs::class.java.classLoader)
      val __bookingId : String?
      if (bundle.containsKey("bookingId")) {
        __bookingId = bundle.getString("bookingId")
      } else {
        throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
      }
      return SelriTecDetailsFragmentArgs(__bookingId)
    }
  }
}
