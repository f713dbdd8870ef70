/*
 * Base view model for an address search screen: typed text drives autocomplete lookups, and the
 * results are mapped to suggestion cells. Picking a cell resolves it to a DomainAddress, which
 * subclasses handle in onSelection. publishState must run to wire up the toolbar and the search
 * box, whose callbacks then feed fetchSuggestions. Items from each successful lookup are kept in
 * currentItems, which findItem searches by id when a cell reports a tap. The Compose inputState is
 * shared between the search box and setSelectedAddress, which writes the chosen description back
 * into it.
 */
package app.addresssearch

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.AddressSource
import app.address2.AddressAutoCompleteFavourite
import app.address2.AddressAutoCompleteItem
import app.address2.AddressAutoCompleteRecent
import app.address2.AddressAutoCompleteRepository
import app.address2.AddressAutoCompleteSuggestion
import app.cell.model.SearchItemCellModel
import app.cell.model.ToolbarModel
import app.cell.suggestion.SuggestionCellModel
import app.events.Action
import app.ui.decor.getAppString
import app.ui.mapper.SuggestionMapper
import app.ui.text.toDisplayText
import address.search.AddressSearchService
import cellmodel.IconModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import result.Outcome
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class SearchAddressViewModel(
    application: Application,
    val addressAutoCompleteHelper: AddressAutoCompleteRepository,
    val fetchAddressSuggestionsDetailsUseCase: AddressSearchService,
    val onDismiss: () -> Unit,
    val addFavouriteCallback: ((Action.CreateFavourite) -> Unit)?,
    val favouriteActionsCallback: ((DomainFavourite) -> Unit)?
) : BaseViewModel(
    application
) {

    /**
     * Backs the search box text; the screen model holds this same State object, so writes here
     * appear in the field.
     */
    val inputState = mutableStateOf(TextFieldValue())

    val headerState = MutableLiveData<ToolbarModel>()
    val screenState = MutableLiveData<SearchItemCellModel>()
    val suggestions = MutableLiveData<List<SuggestionCellModel>>()
    val addressDetails = MutableLiveData<AddressSource>()

    /**
     * Items received from successful lookups; onItemSelected and onActionsSelected resolve cell
     * ids against this list.
     */
    val currentItems = ArrayList<AddressAutoCompleteItem>()
    var selectedAddress: DomainAddress? = null
    /**
     * Details lookup for the last tapped suggestion; it is cancelled before the next tapped
     * suggestion is handled.
     */
    var suggestionJob: Deferred<*>? = null
    var detailsJob: Job? = null

    abstract val headerTitle: String
    abstract fun trackScreen()
    abstract suspend fun onSelection()

    /**
     * Switches to state 2 first when showLoading is set, then queries the repository with
     * forceRefresh passed through. An empty success picks state 3, a non-empty one picks state 0,
     * and an error picks state 1. Only a success touches the items, the source and the suggestion
     * list.
     */
    suspend fun fetchAddressSuggestions(query: String, showLoading: Boolean, forceRefresh: Boolean) {
        if (showLoading) {
            updateState(2)
        }
        when (val items = addressAutoCompleteHelper.fetchAutoCompleteItems(query, forceRefresh)) {
            is Outcome.SuccessOutcome -> {
                if (items.data.items.isEmpty()) {
                    updateState(3)
                } else {
                    updateState(0)
                }
                currentItems.addAll(items.data.items)
                addressDetails.postValue(items.data.source)
                suggestions.postValue(mapToUiItems(items.data.items))
            }
            is Outcome.ErrorOutcome -> {
                updateState(1)
            }
        }
    }

    // Waits briefly so that fast typing does not trigger a request per keystroke
    private fun fetchSuggestions(query: String) {
        // Each call starts its own coroutine, waits 350 ms, then fetches with loading shown and no
        // forced refresh.
        viewModelScope.launch {
            delay(350)
            fetchAddressSuggestions(query, true, false)
        }
    }

    /**
     * Builds one cell per item through SuggestionMapper and skips items it maps to null. The tap
     * and add-favourite handlers are always passed; the actions handler is passed only for
     * favourites, and only when a favourites callback exists.
     */
    fun mapToUiItems(items: List<AddressAutoCompleteItem>) = arrayListOf<SuggestionCellModel>().apply {
        items.forEach {
            SuggestionMapper.map(
                application = getApplication(),
                selectedId = getSelectedId(),
                item = it,
                onItemSelected = ::onItemSelected,
                onAddFavourite = ::onAddFavourite,
                onActionsSelected = if (favouriteActionsCallback == null || it !is AddressAutoCompleteFavourite) {
                    null
                } else {
                    ::onActionsSelected
                }
            )?.let { item ->
                add(item)
            }
        }
    }

    /**
     * Unknown ids are ignored. Suggestions without coordinates need a details lookup before
     * selection; favourites, recents and suggestions that already have coordinates are selected
     * directly on the IO dispatcher.
     */
    private fun onItemSelected(id: String) {
        val item = findItem(id) ?: return
        val scope = this.viewModelScope
        when (item) {
            is AddressAutoCompleteSuggestion -> {
                // Cancels any pending details lookup so that an earlier, still running one does
                // not go on to select its own address as well.
                suggestionJob?.cancel()
                if (item.address.coordinates == null) {
                    // Kept as a Deferred so the next suggestion tap can cancel it; the state is 2
                    // while fetching and returns to 0 before the address is selected.
                    suggestionJob = scope.async(Dispatchers.IO) {
                        updateState(2)
                        val updatedAddress = fetchAddressSuggestionsDetailsUseCase.fetchDetails(item.address)
                        updateState(0)
                        setSelectedAddress(updatedAddress)
                    }
                } else {
                    scope.launch(Dispatchers.IO) {
                        setSelectedAddress(item.address)
                    }
                }
            }
            is AddressAutoCompleteFavourite -> {
                scope.launch(Dispatchers.IO) {
                    setSelectedAddress(item.favourite.address)
                }
            }
            is AddressAutoCompleteRecent -> {
                scope.launch(Dispatchers.IO) {
                    setSelectedAddress(item.address)
                }
            }
            else -> {}
        }
    }

    fun findItem(id: String) = currentItems.find { it.id == id }

    /**
     * A null address clears selectedAddress but keeps the current text; otherwise the field shows
     * the address description. onSelection then runs so the subclass can save the choice.
     */
    private suspend fun setSelectedAddress(address: DomainAddress?) {
        selectedAddress = address
        inputState.value = TextFieldValue(text = selectedAddress?.description ?: inputState.value.text)
        onSelection()
    }

    private fun onAddFavourite(type: DomainFavouriteType) {
        addFavouriteCallback?.invoke(Action.CreateFavourite(type))
    }

    /**
     * Only favourite items are forwarded to the actions callback; any other id does nothing.
     */
    private fun onActionsSelected(id: String) {
        findItem(id)?.let {
            if (it is AddressAutoCompleteFavourite) {
                favouriteActionsCallback?.invoke(it.favourite)
            }
        }
    }

    /**
     * Tracks the screen again and reloads suggestions for an empty query, showing loading and
     * forcing a refresh.
     */
    override fun onRetry() {
        trackScreen()
        viewModelScope.launch(Dispatchers.IO) {
            fetchAddressSuggestions("", true, true)
        }
    }

    // AddressSearchFragment reloads on resume through onRetry2()
    override fun onRetry2() = onRetry()

    override fun requestDismiss() {
        onDismiss()
    }

    /**
     * Posts the toolbar, whose back icon calls requestDismiss, and the search box model. Clearing
     * the box empties the text and fetches for an empty query, the same request that typing an
     * empty string would make.
     */
    fun publishState() {
        headerState.postValue(
            ToolbarModel(
                title = headerTitle.toDisplayText(),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )
        screenState.postValue(
            SearchItemCellModel(
                text = inputState,
                hint = getAppString(R.string.addresses_screen_hint_addresses).toDisplayText(),
                onTextChanged = { text ->
                    fetchSuggestions(text.text)
                },
                onClear = {
                    inputState.value = TextFieldValue()
                    fetchSuggestions("")
                }
            )
        )
    }
}
