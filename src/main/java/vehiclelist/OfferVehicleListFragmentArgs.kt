/*
 * Typed navigation arguments for the offer vehicle list screen, with one required fleetId.
 */
package vehiclelist

import android.os.Bundle
import androidx.navigation.NavArgs
import argsutil.BundleHelper

data class OfferVehicleListFragmentArgs(
    val fleetId: String,
) : NavArgs {
    @Suppress("CanSealedSubClassBeObject")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferVehicleListFragmentArgs {
            val __fleetId : String?
            if (BundleHelper.hasRequiredArgument(bundle, "bundle", OfferVehicleListFragmentArgs::class.java, "fleetId")) {
                __fleetId = bundle.getString("fleetId")
                if (__fleetId == null) {
                    throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            return OfferVehicleListFragmentArgs(
                fleetId = __fleetId,
            )
        }
    }
}
