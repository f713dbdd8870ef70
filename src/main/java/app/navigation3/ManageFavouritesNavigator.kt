/*
 * Drives the manage-favourites flow. handleNavigation installs the flow's graph and, for an edit
 * action, opens the matching details screen. The other methods answer user actions by navigating,
 * popping the back stack or finishing the activity. The nav controller is looked up from the
 * current activity on each call, so nothing happens when no activity or host fragment is present,
 * and back-stack changes are posted to the UI thread.
 */
package app.navigation3

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di2.EditFavouriteAction
import app.events.Action
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider

class ManageFavouritesNavigator(
    private val activityProvider: ActivityContextProvider,
) : ManageFavouritesView {

    /**
     * Returns null when there is no current activity or when the flow's container holds no
     * NavHostFragment.
     */
    fun getNavController(): NavController? =
        (activityProvider.currentActivity?.supportFragmentManager
            ?.findFragmentById(R.id.activity_manage_favourites_flow_nav_host) as? NavHostFragment)
            ?.navController

    override suspend fun handleNavigation(action: Action?) {
        // The graph is inflated on the calling thread but assigned and navigated on the UI thread.
        // Both blocks are posted in order, so the graph is set before the details screen opens.
        getNavController()
            ?.navInflater
            ?.inflate(R.xml.nav_graph_manage_favourites)
            ?.let { navGraph ->
                activityProvider.currentActivity?.runOnUiThread {
                    getNavController()?.graph = navGraph
                }
                // an edited favourite opens its details screen on top of the graph
                if (action is Action.EditFavourite) {
                    val favourite = action.favourite
                    activityProvider.currentActivity?.runOnUiThread {
                        // HOME and WORK get their own details screens, and any other type,
                        // including CUSTOM, opens the generic one. For example, a WORK favourite
                        // goes to work_address_details.
                        val destinationId =
                            if (favourite.type == DomainFavouriteType.HOME) R.id.home_address_details
                            else if (favourite.type == DomainFavouriteType.WORK) R.id.work_address_details
                            else R.id.favourite_details
                        getNavController()?.navigate(destinationId, EditFavouriteAction(favourite).arguments)
                    }
                }
            }
    }

    /**
     * The chosen type, which may be null, is passed as a CreateFavourite action argument to the
     * create screen.
     */
    override fun selectFavouriteType(value: DomainFavouriteType?) {
        activityProvider.currentActivity?.runOnUiThread {
            getNavController()?.navigate(
                ManageFavouritesFlowHostFragmentDirections.actionNavigationFavouritesToCreatePrimaryFavourite(
                    createFavourite = Action.CreateFavourite(value),
                )
            )
        }
    }

    override fun openAddFavourite() {
        activityProvider.currentActivity?.runOnUiThread {
            getNavController()?.navigate(R.id.navigation_add_new_favourite)
        }
    }

    /**
     * Uses the same result contract as the add-favourite flow: RESULT_OK with the type's name and
     * the address under BUNDLE_ADDRESS, after which the activity finishes.
     */
    override fun returnFavourite(value: DomainFavouriteType, address: DomainAddress) {
        activityProvider.currentActivity?.runOnUiThread {
            activityProvider.currentActivity?.let { currentActivity ->
                currentActivity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(
                            BUNDLE_ADDRESS,
                            AddFavouriteOutputModel(
                                name = value.name,
                                address = address,
                            )
                        )
                    },
                )
                currentActivity.finish()
            }
        }
    }

    /**
     * Finishes without setting a result, unlike returnFavourite.
     */
    override fun dismiss() {
        activityProvider.currentActivity?.finish()
    }

    override fun goBack() {
        activityProvider.currentActivity?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    /**
     * Back from the flow's root closes the whole activity instead of popping a single screen.
     */
    override fun onBackClicked() {
        dismiss()
    }

    // The edit screen was opened on its own (the launcher hands the edit action to this flow): leaving it ends the flow
    override fun onBackFromEditFavourite() {
        dismiss()
    }

    // The edit screen's address row: the address search for a favourite of this type, on top of the edit screen
    override fun goToEditFavouriteAddress(value: DomainFavouriteType?) {
        activityProvider.currentActivity?.runOnUiThread {
            // A missing type is sent as CUSTOM, so the address screen always receives a
            // favouriteType argument.
            getNavController()?.navigate(
                R.id.edit_favourite_address,
                bundleOf("favouriteType" to (value ?: DomainFavouriteType.CUSTOM)),
            )
        }
    }

    // Back from the address search (its back arrow, or an address chosen): the edit screen shows again
    override fun onBackFromEditFavouriteAddress() {
        goBack()
    }
}
