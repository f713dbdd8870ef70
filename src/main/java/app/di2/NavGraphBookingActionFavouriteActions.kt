/*
 * Navigation action to the favourite actions destination from the booking graph, passing one
 * favourite under the key "favourite", which the receiving destination reads back.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.fleetcars.R
import java.io.Serializable

data class NavGraphBookingActionFavouriteActions(val favourite: DomainFavourite) : NavDirections {
    override val actionId = R.id.nav_graph_booking_action_favourite_actions
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each read of arguments, so changes to one returned Bundle
            // do not reach later reads.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                result.putParcelable("favourite", this.favourite as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                result.putSerializable("favourite", this.favourite as Serializable)
            } else {
                // Reached only when the declared class is neither Parcelable nor Serializable; no
                // argument is written.
                throw UnsupportedOperationException(DomainFavourite::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
