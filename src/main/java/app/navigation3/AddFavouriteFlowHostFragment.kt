/*
 * Builds the navigation directions for the add-favourite graph. Each direction pairs an action id
 * with a Bundle whose keys must match the graph's argument names.
 */
package app.navigation3

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R

/**
 * The add-favourite flow's directions (nav_graph_add_favourite): to the address search of a favourite,
 * a new one or one being edited.
 */
class AddFavouriteFlowHostFragment private constructor() {

    /**
     * A null addressToEdit means a new favourite; the type goes under the key favouriteType, not
     * icon.
     */
    data class GlobalAction(
        val title: String,
        val icon: DomainFavouriteType,
        val addressToEdit: DomainAddress? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.add_favourite_flow_global_action

        /**
         * A fresh Bundle is built on every read of arguments.
         */
        override val arguments: Bundle
            get() = bundleOf("title" to title, "favouriteType" to icon, "addressToEdit" to addressToEdit)
    }

    private data class SelectFavouriteNameToLocationSearch(
        val title: String,
        val icon: DomainFavouriteType,
    ) : NavDirections {
        override val actionId: Int = R.id.select_favourite_name_to_location_search

        override val arguments: Bundle
            get() = bundleOf("title" to title, "favouriteType" to icon)
    }

    companion object {
        /**
         * The direction class is private, so this factory is the only way to obtain one.
         */
        fun selectFavouriteNameToLocationSearch(title: String, icon: DomainFavouriteType): NavDirections =
            SelectFavouriteNameToLocationSearch(title, icon)
    }
}
