/*
 * Navigation action to the fees tooltip destination from the history graph, carrying the booking
 * pricing under the key "pricing".
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.fleetcars.R
import java.io.Serializable

data class NavGraphHistoryActionFeesTooltip(
    val pricing: DomainBookingPricing
) : NavDirections {
    override val actionId = R.id.nav_graph_history_action_fees_tooltip
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a pricing type implementing both interfaces is
            // parcelled; enums fall to the Serializable branch, as every Java enum implements
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(DomainBookingPricing::class.java)) {
                result.putParcelable("pricing", this.pricing as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainBookingPricing::class.java)) {
                result.putSerializable("pricing", this.pricing as Serializable)
            } else {
                throw UnsupportedOperationException(DomainBookingPricing::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Each read of arguments returns a new Bundle.
            return result
        }
}
