/*
 * Navigation action to the confirm-favourite destination from the add-favourite graph, carrying a
 * favourite type and an address. Each read of arguments builds a new Bundle, and each value is
 * stored under its own key by the same Parcelable-then-Serializable test, so the receiving side
 * must read those keys with the matching getter.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import java.io.Serializable

data class NavGraphAddFavouriteActionConfirmFavourite(
    val favouriteType: DomainFavouriteType,
    val favouriteAddress: DomainAddress
) : NavDirections {
    override val actionId = R.id.nav_graph_add_favourite_action_confirm_favourite
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                result.putParcelable("favouriteType", this.favouriteType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                result.putSerializable("favouriteType", this.favouriteType as Serializable)
            } else {
                // Every Java enum is Serializable, so an enum type takes the second branch and
                // never reaches this throw.
                throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The address is written only after the type has passed its check; if the type throws,
            // no Bundle is returned at all.
            if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                result.putParcelable("favouriteAddress", this.favouriteAddress as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                result.putSerializable("favouriteAddress", this.favouriteAddress as Serializable)
            } else {
                throw UnsupportedOperationException(DomainAddress::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
