package addresssearch

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The prebooking edit's stop search's argument (SearchPrebookingConfirmationViaAddressFragment reads it under this name):
 * the id of the stop to change, which the edit screen's stop row hands over as "id" (PlaceBookingCoordinatorImpl.showAddress).
 */
data class HistoryListProvider(
    val viaId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryListProvider {
            bundle.classLoader = HistoryListProvider::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val viaId: String = bundle.getString("id")
                ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            return HistoryListProvider(viaId)
        }
    }
}
