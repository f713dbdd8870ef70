/*
 * Describes the navigation step to the favourite confirmation screen, carrying a favourite type
 * and an address. The arguments getter builds a new Bundle on each read. Each value goes under its
 * own key, as Parcelable when its class implements Parcelable and otherwise as Serializable. If a
 * class is neither, the getter throws UnsupportedOperationException.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import java.io.Serializable

data class ConfirmFavouriteAction(
    val favouriteType: DomainFavouriteType,
    val favouriteAddress: DomainAddress,
) : NavDirections {
    /**
     * Navigation uses this id to find the matching action in the graph.
     */
    override val actionId: Int = R.id.nav_graph_manage_favourites_action_confirm_favourite

    override val arguments: Bundle
        get() =
            Bundle().apply {
                // The check tests the declared class, not the runtime object; enum classes pass
                // the Serializable test because every Java enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    putParcelable("favouriteType", favouriteType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                        throw UnsupportedOperationException(
                            DomainFavouriteType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    putSerializable("favouriteType", favouriteType as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                    putParcelable("favouriteAddress", favouriteAddress)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                        throw UnsupportedOperationException(
                            DomainAddress::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    putSerializable("favouriteAddress", favouriteAddress as Serializable)
                }
            }

    /**
     * Uses the graph action's name rather than the class name.
     */
    override fun toString(): String =
        "NavGraphManageFavouritesActionConfirmFavourite(favouriteType=$favouriteType, favouriteAddress=$favouriteAddress)"
}
