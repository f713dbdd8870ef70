/*
 * Holds the menu screen state in a StateFlow that this view model and the separate action classes
 * change through atomic copy-updates. Opening the menu tracks an analytics event on an IO
 * coroutine and sets the open flag at once. Refresh loads the user profile without forcing a fetch
 * and copies the full name into the state.
 */
package app.menu

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics3.MenuOpened
import app.analytics2.TrackAnalyticsEventUseCase
import app.cell.model.BadgeModel
import app.menu2.MenuItemModel
import app.useraccount.UserAccountUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel
import data.store.DataReader
import domain.configuration.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Outcome
import java.util.Collections

class MenuViewModel(
    application: Application,
    val navigator: MenuNavigator,
    private val fetchUserProfileUseCase: UserAccountUseCase,
    val syncUseCase: TrackAnalyticsEventUseCase,
    internal val loginStateFlow: DataReader<Boolean>,
    internal val tracker: ConfigurationRepository
) : BaseViewModel(application) {

    /**
     * Public and mutable so the action classes can update it. Each update copies the previous
     * state, so unrelated fields survive.
     */
    val menuState: MutableStateFlow<MenuScreenState> =
        MutableStateFlow(MenuScreenState())

    /**
     * Single calls on this list are synchronized, but iterating it still needs a lock on the list
     * itself.
     */
    internal val menuItemsList: MutableList<MenuItemModel> =
        Collections.synchronizedList(mutableListOf())

    internal var liveLocationSharingState: BadgeModel = BadgeModel()

    internal fun closeMenu() {
        menuState.update {
            it.copy(
                isMenuOpen = false,
            )
        }
    }

    /**
     * force is passed through as shouldForceFetch. Only a success result changes the state, and it
     * replaces just the user name.
     */
    internal suspend fun fetchUserProfile(force: Boolean) {
        when (val userProfileResult = fetchUserProfileUseCase.fetchUserAccount(shouldForceFetch = force)) {
            is Outcome.SuccessOutcome -> {
                val userDataState = userProfileResult.data
                menuState.update {
                    it.copy(
                        userName = userDataState.account.fullName()
                    )
                }
            }

            is Outcome.ErrorOutcome -> {
                // On failure the current user name is left unchanged.
            }
        }
    }

    internal fun openMenu() {
        // Tracking runs on its own coroutine, so the menu opens without waiting for it.
        viewModelScope.launch(Dispatchers.IO) {
            syncUseCase.track(MenuOpened)
        }
        menuState.update {
            it.copy(
                isMenuOpen = true,
            )
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            fetchUserProfile(force = false)
        }
    }
}
