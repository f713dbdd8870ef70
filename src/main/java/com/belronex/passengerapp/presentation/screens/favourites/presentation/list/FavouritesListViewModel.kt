/*
 * Holds the favourites settings list. onRetry loads saved favourites off the main thread and sorts
 * them into home, work and custom slots on the main thread. publishItems turns those slots into
 * rows and posts them to items. Each row carries a callback object built with this view model, and
 * handlers such as onAddHomeSelected, onWorkSelected and onItemClicked open create or edit flows
 * through the injected function types. refreshJob gates reloading: onRetry fetches only while it
 * is null, and several click handlers reset it to null so the next onRetry loads again.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import app.events.Action
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import app.favourites3.DeleteFavouriteUseCase
import app.favourites3.DeleteFavouriteUseCaseImpl
import app.ui.decor.getAppString
import app.ui.decor.getContextDrawable
import app.favourites.ui.AddFavouriteFunction
import app.favourites.ui.AddHomeSelectedReference
import app.favourites.ui.AddWorkSelectedReference
import app.favourites.ui.CustomSelectedFunction
import app.favourites.ui.FavouriteListActionModel
import app.favourites.ui.FavouriteListItemModel
import app.favourites.ui.FetchFailureHandler
import app.favourites.ui.HomeSelectedFunction
import app.favourites.ui.Identifiable
import app.favourites.ui.WorkSelectedReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.actions.DismissEditFavouriteRef
import app.actions.GoToCreateFavouriteRouteFunction
import app.actions.GoToEditFavouriteRef
import recentitems.RecentItemsUseCase
import recentitems.RecentItemsUseCaseImpl
import app.analytics.FavouriteAddressSelectedEvent
import app.analytics.FavouriteHomeSelectedEvent
import app.analytics.events.FavouriteWorkSelectedEvent
import app.analytics.FavouritesSettingsViewedEvent
import app.util2.Event
import java.util.UUID

class FavouritesListViewModel(
    application: Application,
    favouriteRepository: RecentItemsUseCaseImpl,
    onItemSelected: GoToCreateFavouriteRouteFunction,
    events: GoToEditFavouriteRef,
    onCloseCallback: DismissEditFavouriteRef,
    analytics: TrackEventUseCaseImpl,
    navigator: DeleteFavouriteUseCaseImpl
) : BaseViewModel(application) {

    /**
     * Constructor arguments are exposed again as their interface or function types, and the
     * methods below use only these properties.
     */
    val favouriteRepository: RecentItemsUseCase = favouriteRepository
    val onItemSelected: (Action.CreateFavourite) -> Unit = onItemSelected
    /**
     * Invoked with an edit action that carries the tapped favourite.
     */
    private val events: (Action.EditFavourite) -> Unit = events
    private val onCloseCallback: () -> Unit = onCloseCallback
    val analytics: TrackAnalyticsEventUseCase = analytics
    val navigator: DeleteFavouriteUseCase = navigator

    /**
     * Slots filled by onRetry. Home and work stay null when no saved favourite of that type came
     * back.
     */
    val customFavourites = ArrayList<DomainFavourite>()
    var homeFavourite: DomainFavourite? = null
    var workFavourite: DomainFavourite? = null
    val items = MutableLiveData<List<Identifiable>>()
    val deleteRequest = MutableLiveData<Event<FavouriteDeleteRequestedEvent>>()

    /**
     * Holds the latest fetch job; while it is non-null, onRetry starts no new fetch.
     */
    var refreshJob: Job? = null

    /**
     * Ordered home, work, then customs. It may contain nulls, which the it?.id comparison in
     * onItemClicked never matches.
     */
    val allFavourites: List<DomainFavourite?>
        get() = listOf(homeFavourite, workFavourite, *customFavourites.toTypedArray())

    fun onItemClicked(position: Int) {
        refreshJob = null
        // Reads the id of the row at this position in the last posted list, and returns without
        // action when no list has been posted yet.
        val itemId = items.value.let { it?.get(position)?.id } ?: return
        // Placeholder rows for a missing home or work get a random UUID id, so they match no
        // favourite and the tap does nothing here.
        val recent = allFavourites.firstOrNull { it?.id == itemId }
        if (recent != null) {
            events.invoke(Action.EditFavourite(recent))
        }
    }

    /**
     * Rebuilds the whole list in a fixed order: home row, work row, one row per custom favourite,
     * then the add-custom action. The list therefore has at least three entries; for example, a
     * saved home plus two customs gives five rows.
     */
    fun publishItems() {
        val items = mutableListOf<Identifiable>()
        homeFavourite.let {
            if (it == null) {
                // No home is saved, so this builds a placeholder row with a new random id on each
                // call, isAdded false and AddHomeSelectedReference as its callback.
                items.add(
                    createItem(
                        id = UUID.randomUUID().toString(),
                        label = getAppString(R.string.settings_display_name_home),
                        text = getAppString(R.string.settings_favourite_add_home),
                        onItemSelected = AddHomeSelectedReference(this),
                        isAdded = false
                    )
                )
            } else {
                // For a saved home the row reuses the favourite's id, so onItemClicked can find it
                // again through allFavourites.
                items.add(
                    createItem(
                        id = it.id,
                        label = getAppString(R.string.settings_display_name_home),
                        text = it.address.description,
                        onItemSelected = HomeSelectedFunction(this),
                        isAdded = true
                    )
                )
            }
        }
        workFavourite.let {
            if (it == null) {
                items.add(
                    createItem(
                        id = UUID.randomUUID().toString(),
                        label = getAppString(R.string.settings_display_name_work),
                        text = getAppString(R.string.settings_favourite_add_work),
                        onItemSelected = AddWorkSelectedReference(this),
                        isAdded = false
                    )
                )
            } else {
                items.add(
                    createItem(
                        id = it.id,
                        label = getAppString(R.string.settings_display_name_work),
                        text = it.address.description,
                        onItemSelected = WorkSelectedReference(this),
                        isAdded = true
                    )
                )
            }
        }
        // Custom rows are built directly rather than through createItem and use each favourite's
        // own name as the label.
        items.addAll(customFavourites.map {
            FavouriteListItemModel(
                id = it.id,
                label = it.name,
                text = it.address.description,
                icon = getContextDrawable(R.drawable.ic_bookmark),
                isAdded = true,
                onItemSelected = CustomSelectedFunction(this)
            )
        }.toList())
        items.add(
            FavouriteListActionModel(
                text = getAppString(R.string.settings_favourite_add_custom),
                onClick = AddFavouriteFunction(this)
            )
        )

        // postValue allows this to run on any thread. Observers receive the list later on the main
        // thread, and if another list is posted before delivery, only the last one is seen.
        this.items.postValue(items)
    }

    private fun createItem(
        id: String,
        label: String,
        text: String?,
        onItemSelected: (Int) -> Unit,
        isAdded: Boolean,
    ) = FavouriteListItemModel(
        id = id,
        label = label,
        text = text,
        icon = getContextDrawable(R.drawable.ic_bookmark),
        isAdded = isAdded,
        onItemSelected = onItemSelected
    )

    /**
     * position is not used. Clearing refreshJob lets the next onRetry fetch again.
     */
    fun onAddHomeSelected(position: Int) {
        refreshJob = null
        onItemSelected.invoke(Action.CreateFavourite(DomainFavouriteType.HOME))
    }

    fun onAddWorkSelected(position: Int) {
        refreshJob = null
        onItemSelected.invoke(Action.CreateFavourite(DomainFavouriteType.WORK))
    }

    /**
     * Records analytics first, then hands off to onItemClicked, which clears refreshJob and opens
     * the edit flow.
     */
    fun onWorkSelected(position: Int) {
        trackFavouriteSelected(DomainFavouriteType.WORK)
        onItemClicked(position)
    }

    fun onBackClicked() {
        requestDismiss()
    }

    /**
     * Tracking runs on the IO dispatcher so the caller is not held up; a null type tracks nothing.
     */
    fun trackFavouriteSelected(type: DomainFavouriteType?) {
        viewModelScope.launch(Dispatchers.IO) {
            when (type) {
                DomainFavouriteType.HOME -> analytics.track(FavouriteHomeSelectedEvent)
                DomainFavouriteType.WORK -> analytics.track(FavouriteWorkSelectedEvent)
                DomainFavouriteType.CUSTOM -> analytics.track(FavouriteAddressSelectedEvent)
                null -> Unit
            }
        }
    }

    data class FavouriteDeleteRequestedEvent(
        val favourite: DomainFavourite
    )

    /**
     * Every call tracks a settings-viewed event, even when no fetch is started.
     */
    override fun onRetry() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(FavouritesSettingsViewedEvent)
        }

        /**
         * A fetch starts only when no job is recorded, so repeated calls while a job is stored do
         * not fetch again.
         */
        if (refreshJob == null) {
            if (refreshJob?.isActive == true) {
                publishItems()
            } else {
                updateState(1)
                val job = viewModelScope.launch(Dispatchers.IO) {
                    // A failed result becomes an empty list through successOrNull and orEmpty. The
                    // slots are then cleared, leaving only the placeholders and the add action.
                    val fetched = favouriteRepository.getRecentItems().successOrNull()?.let { listOfNotNull(it.home, it.work) + it.customs }.orEmpty()
                    // Slots are reset and refilled on the main thread only after the fetch
                    // finishes, so the IO work never touches them.
                    withContext(Dispatchers.Main) {
                        homeFavourite = null
                        workFavourite = null
                        customFavourites.clear()
                        // Sort the saved favourites into the home, work and custom slots
                        fetched.forEach {
                            when (it.type) {
                                // If several HOME favourites arrive, the last one wins. Every type
                                // other than HOME and WORK goes to the custom list.
                                DomainFavouriteType.HOME -> homeFavourite = it
                                DomainFavouriteType.WORK -> workFavourite = it
                                else -> customFavourites.add(it)
                            }
                        }
                        publishItems()
                    }
                }
                // Stored after launch, so a later onRetry sees a job and skips fetching until a
                // click handler clears it.
                refreshJob = job
                // FetchFailureHandler receives this view model and runs once the job finishes,
                // whether it completed, failed or was cancelled.
                job.invokeOnCompletion(FetchFailureHandler(this))
            }
        }
    }

    override fun requestDismiss() {
        onCloseCallback.invoke()
    }
}
