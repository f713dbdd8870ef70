/*
 * Holds the one required navigation argument, a fleet id, and rebuilds it from a Bundle. It
 * rejects a Bundle that lacks the key or holds null under it.
 */
package app.prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditPrebookingConfirmationVehicleListFragmentArgs(
    val fleetId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPrebookingConfirmationVehicleListFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.classLoader = EditPrebookingConfirmationVehicleListFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value each throw
            // IllegalArgumentException, each with its own message.
            if (!bundle.containsKey("fleetId")) {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            val fleetId: String? = bundle.getString("fleetId")
            if (fleetId == null) {
                throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
            }
            return EditPrebookingConfirmationVehicleListFragmentArgs(fleetId)
        }
    }
}
