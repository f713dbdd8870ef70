/*
 * Holds the fleetId navigation argument and rebuilds it from a Bundle. It sets the bundle's class
 * loader first, then insists the key exists and holds a non-null string.
 */
package app.history3

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryEditPrebookingVehicleListFragmentArgs(
    val fleetId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryEditPrebookingVehicleListFragmentArgs {
            bundle.classLoader = HistoryEditPrebookingVehicleListFragmentArgs::class.java.classLoader
            return HistoryEditPrebookingVehicleListFragmentArgs(
                if (bundle.containsKey("fleetId")) {
                    bundle.getString("fleetId")
                        ?: throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
