/*
 * Navigation action to the offer address destination from the booking graph, with an optional
 * field to focus that defaults to null.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.presentation.AddressFieldType
import com.belronex.fleetcars.R
import java.io.Serializable

data class NavGraphBookingActionOfferAddress(
    val focusedField: AddressFieldType? = null
) : NavDirections {
    override val actionId = R.id.nav_graph_booking_action_offer_address
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
                result.putParcelable("focusedField", this.focusedField as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
                // With no else branch, an unsupported type is left out rather than thrown; a null
                // focusedField is still put, as a null value under the key.
                result.putSerializable("focusedField", this.focusedField as Serializable?)
            }
            return result
        }
}
