/*
 * Reads the optional bookingId navigation argument from a Bundle; when BundleHelper reports no
 * bookingId key, the id stays null without reading the bundle.
 */
package app.tip3

import android.os.Bundle
import androidx.navigation.NavArgs
import bundles.BundleHelper

data class TipPostTripFragmentArgs(
	val bookingId: String? = null
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle) : TipPostTripFragmentArgs {
			return bundle.run {
				val bookingId = if (!BundleHelper.hasKey(bundle, "bundle", TipPostTripFragmentArgs::class.java, "bookingId")) null
				else getString("bookingId")

				TipPostTripFragmentArgs(bookingId = bookingId)
			}
		}
	}

}
