/*
 * Builds the single direction from the favourites list to creating a primary favourite, with the
 * CreateFavourite action as its only argument.
 */
package app.navigation3

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.events.Action
import com.belronex.fleetcars.R

/**
 * The manage-favourites flow's directions (nav_graph_manage_favourites) from its list of favourites.
 */
class ManageFavouritesFlowHostFragmentDirections private constructor() {

    private data class ActionNavigationFavouritesToCreatePrimaryFavourite(
        val createFavourite: Action.CreateFavourite,
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_favourites_to_create_primary_favourite

        /**
         * The action goes in as a Parcelable under createFavourite, the argument name the graph
         * action must declare.
         */
        override val arguments: Bundle
            get() = bundleOf("createFavourite" to createFavourite)
    }

    companion object {
        fun actionNavigationFavouritesToCreatePrimaryFavourite(createFavourite: Action.CreateFavourite): NavDirections =
            ActionNavigationFavouritesToCreatePrimaryFavourite(createFavourite)
    }
}
