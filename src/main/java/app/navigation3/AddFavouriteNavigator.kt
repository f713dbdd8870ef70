/*
 * Handles screen transitions and result delivery for the add-favourite flow, using whichever
 * activity is current. Each method looks up the activity at call time, and the navigation methods
 * also look up the flow's nav controller then. If no activity or host fragment is present, the
 * call does nothing. Back-stack and result work is posted with runOnUiThread, so handleNavigation
 * can be called from a coroutine.
 */
package app.navigation3

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.events.Action
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider

class AddFavouriteNavigator(
    private val activityProvider: ActivityContextProvider,
) : AddFavouriteView {

    /**
     * Resolved on every read rather than cached. It is null unless the current activity hosts a
     * NavHostFragment in the add-favourite container.
     */
    val navController: NavController?
        get() = (activityProvider.currentActivity?.supportFragmentManager
            ?.findFragmentById(R.id.activity_add_favourite_flow_nav_host) as? NavHostFragment)
            ?.navController

    override fun returnFavourite(value: DomainFavouriteType, address: DomainAddress) {
        activityProvider.currentActivity?.runOnUiThread {
            // The activity is read again inside the posted block because the current one may
            // change before the block runs.
            activityProvider.currentActivity?.let { currentActivity ->
                currentActivity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        // The result carries the type's name and the chosen address under
                        // BUNDLE_ADDRESS, and finish then returns it to the caller.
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

    override fun dismiss() {
        activityProvider.currentActivity?.finish()
    }

    override fun goBack() {
        activityProvider.currentActivity?.runOnUiThread {
            navController?.popBackStack()
        }
    }

    override suspend fun handleNavigation(action: Action?) {
        activityProvider.currentActivity?.runOnUiThread {
            // Creating with no type falls back to an empty title and the CUSTOM icon. A null
            // action or any other action is ignored.
            when (action) {
                is Action.EditFavourite -> navController?.navigate(
                    AddFavouriteFlowHostFragment.GlobalAction(
                        title = action.favourite.name,
                        icon = action.favourite.type,
                        addressToEdit = action.favourite.address,
                    )
                )
                is Action.CreateFavourite -> navController?.navigate(
                    AddFavouriteFlowHostFragment.selectFavouriteNameToLocationSearch(
                        title = action.type?.name.orEmpty(),
                        icon = action.type ?: DomainFavouriteType.CUSTOM,
                    )
                )
                else -> { }
            }
        }
    }
}
