/*
 * Describes navigation to the favourite editing screen, carrying the favourite to edit.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.fleetcars.R
import java.io.Serializable

data class EditFavouriteAction(
    val favourite: DomainFavourite,
) : NavDirections {
    override val actionId: Int = R.id.nav_graph_manage_favourites_action_edit_favourite

    /**
     * The getter runs on every access, so each caller gets a separate Bundle. The favourite goes
     * under "favourite", as Parcelable when DomainFavourite implements Parcelable and otherwise as
     * Serializable.
     */
    override val arguments: Bundle
        get() =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                    putParcelable("favourite", favourite)
                } else {
                    // Enums pass this check because every Java enum is Serializable; any other
                    // type must implement one of the two interfaces, or the getter throws.
                    if (!Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                        throw UnsupportedOperationException(
                            DomainFavourite::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    putSerializable("favourite", favourite as Serializable)
                }
            }

    override fun toString(): String = "NavGraphManageFavouritesActionEditFavourite(favourite=$favourite)"
}
