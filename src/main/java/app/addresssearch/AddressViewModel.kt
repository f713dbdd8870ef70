/*
 * Drives an address entry screen with a pickup field, a destination field and an ordered list of
 * via rows, all editing one shared booking held in selectedRide. Typing goes through a debounced
 * autocomplete fetch whose results are mapped into list items and posted as LiveData, while field
 * models are published as Compose state. addressFieldType tracks the focused field, and most
 * updates branch on it: DefaultFieldType for pickup, EmptyFieldType for destination, and
 * ViaFieldType for a via row. After each change, isSelectionComplete decides whether the toolbar
 * offers an enabled OK action. restoreSelection loads a booking and keeps a copy in selectedDraft,
 * which requestDismiss hands back on dismissal.
 */
package app.addresssearch

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import domain.Booking2
import domain.configuration.ConfigurationRepository
import app.address.AddressSource
import app.address2.AddressAutoCompleteFavourite
import app.address2.AddressAutoCompleteItem
import app.address2.AddressAutoCompleteRepository
import app.address2.AddressAutoCompleteSuggestion
import app.analytics.events.AddressFieldFocusedEvent
import app.analytics.events.PickupDestinationViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.booking3.CurrentBookingUseCase
import app.cell.model.AddressInputFieldModel
import app.cell.model.InputFieldModel
import app.cell.model.ToolbarModel
import listitem.AutoCompleteListItem as AddressSuggestionModel
import app.events.Action
import app.flow.Loader
import app.ui.decor.getAppString
import app.ui.mapper.SuggestionMapper
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import fieldmodel.DefaultFieldType
import fieldmodel.EmptyFieldType
import fieldmodel.ViaFieldType
import result.Outcome
import address.search.AddressSearchService

open class AddressViewModel(
    application: Application,
    internal val addressRepository: AddressAutoCompleteRepository,
    internal val locationRepository: AddressSearchService,
    internal val geocodeRepository: CurrentBookingUseCase,
    internal val saveAddressUseCase: Loader,
    internal val errorReporter: TrackAnalyticsEventUseCase,
    internal val configurationRepository: ConfigurationRepository,
    internal val onPickupSelected: suspend () -> Any?,
    internal val onDismissConfirmed: suspend () -> Any?,
    internal val onAddressSelected: (Action.CreateFavourite) -> Unit,
    internal val onFavouriteSelected: ((DomainFavourite) -> Unit)?,
) : BaseViewModel(application) {

    /**
     * Invoked by submitSelection once completeSelection reports that every field has an address.
     */
    var onNavigateBack: (() -> Unit)? = null

    /**
     * Holds the one pending suggestion fetch; fetchSuggestions and refreshSuggestions cancel it
     * before starting a new one, so only the latest query posts results.
     */
    internal var suggestionsJob: Job? = null
    internal var dismissJob: Job? = null

    internal var addressFieldType: AddressFieldType? = null
    internal val menuState = MutableLiveData<ToolbarModel>()

    internal var pickupDescription: String = ""
    internal val pickupFieldState: MutableState<AddressInputFieldModel> =
        mutableStateOf(AddressInputFieldModel(InputFieldModel()))

    internal var destinationDescription: String = ""
    internal val destinationFieldState: MutableState<AddressInputFieldModel> =
        mutableStateOf(AddressInputFieldModel(InputFieldModel()))

    /**
     * One entry per via row, in display order: the row's field model, paired with the chosen
     * address or null while the row has none. selectedRide.viaAddresses is rebuilt from the
     * non-null second values.
     */
    internal val selectedAddresses: ArrayList<Pair<AddressInputFieldModel, DomainAddress?>> =
        ArrayList()

    /**
     * Compose mirror of the via row models; each rebuild writes the same models back into
     * selectedAddresses first, so the two stay in step.
     */
    internal val suggestionItems: MutableState<List<AddressInputFieldModel>> =
        mutableStateOf(arrayListOf())

    internal var selectedDraft: Booking2 = Booking2()
    internal var selectedRide: Booking2 = Booking2()

    /**
     * Raw results gathered by fetchAddressSuggestions, cleared by applySelectedAddress and
     * completeSelection; findSuggestionById searches this list.
     */
    internal val suggestionResults: ArrayList<AddressAutoCompleteItem> = ArrayList()
    val suggestionsLiveData: MutableLiveData<List<AddressSuggestionModel>> = MutableLiveData()

    /**
     * Posts true when the last successful fetch came from AddressSource.GOOGLE, and false for any
     * other source.
     */
    internal val favouriteSelectedLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    internal suspend fun submitSelection() {
        // With a null type, switchFieldType moves focus to the next empty field, but only when a
        // field was focused before.
        switchFieldType(null)
        if (completeSelection()) {
            onNavigateBack?.invoke()
        } else {
            saveAddressUseCase.load(selectedRide)
        }
    }

    // Clears the address of the currently focused field.
    internal fun applySelectedAddress() {
        // Clearing the results and posting the empty mapping empties the visible list before the
        // field is reset.
        suggestionResults.clear()
        suggestionsLiveData.postValue(mapSuggestions(suggestionResults))

        when (addressFieldType) {
            DefaultFieldType -> {
                selectedRide.pickupAddress = null
                updatePickupDescription("")
            }

            EmptyFieldType -> {
                selectedRide.destinationAddress = null
                updateDestination("")
            }

            is ViaFieldType -> {
                // Does nothing when the focused tag matches no via row, for example after that row
                // was removed.
                val index = findSelectedIndex()
                if (index != null) {
                    val current = selectedAddresses[index]
                    val updatedModel = current.first.copy(
                        inputFieldModel = current.first.inputFieldModel.copy(
                            value = ""
                        )
                    )
                    selectedAddresses[index] = Pair(updatedModel, null)
                    // mapNotNull drops the cleared row, so with rows [A, cleared, C] viaAddresses
                    // becomes [A, C], and isSelectionComplete then sees 2 against 3 rows.
                    selectedRide.viaAddresses = selectedAddresses.mapNotNull { it.second }
                    rebuildLists()
                }
            }

            else -> {}
        }
        // An empty query reloads the default suggestions for the now blank field.
        refreshSuggestions(false)
        updateState(0)
    }

    internal fun restoreSelection(selection: Booking2) {
        // selectedDraft holds selection.copy(), while selectedRide is the passed instance itself,
        // so later edits mutate the caller's object.
        selectedDraft = selection.copy()
        selectedRide = selection
        updatePickupDescription(selection.pickupAddress?.description.orEmpty())
        updateDestination(selectedRide.destinationAddress?.description.orEmpty())
        selectedAddresses.clear()
        // buildInputState sets addressFieldType to each row it builds, so after this loop the
        // focus sits on the last via row, or keeps its earlier value when there are no vias.
        selectedRide.viaAddresses?.forEach { via ->
            selectedAddresses.add(
                Pair(
                    buildInputState(via.id.orEmpty(), via.description.orEmpty()),
                    via,
                )
            )
        }
        rebuildLists()
        updateFieldStates()
    }

    // Drops the focus request from every input field.
    fun refreshFieldStates() {
        pickupFieldState.value = pickupFieldState.value.copy(
            inputFieldModel = pickupFieldState.value.inputFieldModel.copy(isFocused = false)
        )

        // The focus flag is cleared on copies, which are written back into selectedAddresses with
        // their addresses kept, then published as suggestionItems.
        val updatedItems = selectedAddresses.map { it.first }.toMutableList()
        selectedAddresses.forEachIndexed { index, entry ->
            updatedItems[index] = entry.first.copy(
                inputFieldModel = entry.first.inputFieldModel.copy(isFocused = false)
            )
        }
        updatedItems.forEachIndexed { index, item -> selectedAddresses[index] = selectedAddresses[index].copy(first = item) }
        suggestionItems.value = updatedItems

        destinationFieldState.value = destinationFieldState.value.copy(
            inputFieldModel = destinationFieldState.value.inputFieldModel.copy(isFocused = false)
        )
    }

    fun postMenuState() {
        // Keeps the navigation icon and drops only the OK action; if nothing was ever posted, this
        // posts null.
        menuState.postValue(menuState.value?.copy(toolbarAction = null))
    }

    /**
     * Refreshes the pickup, destination and via texts from selectedRide before checking
     * completeness. If the selection is complete, it saves on the IO dispatcher and, when no
     * toolbar action is set, clears suggestions, unfocuses the fields, strips the menu and
     * requests submission. The Boolean it returns comes from the synchronous check, not from the
     * launched work.
     */
    fun completeSelection(): Boolean {
        updatePickupDescription(selectedRide.pickupAddress?.description.orEmpty())
        updateDestination(selectedRide.destinationAddress?.description.orEmpty())
        rebuildLists()

        val isComplete = isSelectionComplete()
        if (isComplete) {
            viewModelScope.launch(Dispatchers.IO) {
                saveAddressUseCase.load(selectedRide)
                if (menuState.value?.toolbarAction == null) {
                    suggestionResults.clear()
                    suggestionsLiveData.postValue(mapSuggestions(suggestionResults))
                    refreshFieldStates()
                    postMenuState()
                    viewModelScope.launch(Dispatchers.IO, ) { requestSubmitAddresses(this@AddressViewModel) }
                }
            }
        }
        return isComplete
    }

    suspend fun fetchAddressSuggestions(
        query: String,
        showLoading: Boolean,
        refresh: Boolean,
    ) {
        // updateState takes 2 before the request, 3 for an empty success, 0 for a non-empty one
        // and 1 on error.
        if (showLoading) updateState(2)

        val result = addressRepository.fetchAutoCompleteItems(query, refresh)
        when (result) {
            is Outcome.SuccessOutcome -> {
                val data = result.data
                if (data.items.isEmpty()) updateState(3) else updateState(0)
                // Results are appended to suggestionResults, while the LiveData receives only this
                // batch.
                suggestionResults.addAll(data.items)
                val googleSource = data.source == AddressSource.GOOGLE
                favouriteSelectedLiveData.postValue(googleSource)
                suggestionsLiveData.postValue(mapSuggestions(data.items))
            }

            is Outcome.ErrorOutcome -> updateState(1)
        }
    }

    /**
     * Debounces typing: each call cancels the pending job, so keystrokes under AUTO_COMPLETE_DELAY
     * (350 ms) apart end in a single fetch for the last query.
     */
    fun fetchSuggestions(query: String) {
        suggestionsJob?.cancel()
        updateState(2)

        // Once every field has coordinates, no fetch is started.
        if (isSelectionComplete()) return

        // Skips the fetch when the text equals the chosen address description. A via field maps to
        // "", so an empty via query is skipped, and a null type maps to null, which a String query
        // never equals.
        val currentSelection = when (addressFieldType) {
            DefaultFieldType -> selectedRide.pickupAddress?.description
            EmptyFieldType -> selectedRide.destinationAddress?.description
            null -> null
            else -> ""
        }
        if (query == currentSelection) return

        suggestionsJob = viewModelScope.launch(Dispatchers.IO) {
            delay(AUTO_COMPLETE_DELAY)
            fetchAddressSuggestions(query, true, false)
        }
    }

    // A suggestion without coordinates is looked up by its description before it is applied.
    internal suspend fun fetchMissingCoordinates(suggestion: AddressAutoCompleteSuggestion) {
        // When the lookup fails, successOrNull yields null and the selection stays as it was.
        val address = locationRepository.searchAddress(suggestion.address.description.orEmpty()).successOrNull() ?: return
        when (addressFieldType) {
            DefaultFieldType -> selectedRide.pickupAddress = address
            EmptyFieldType -> selectedRide.destinationAddress = address
            else -> replaceSelectedAddress(address)
        }
        submitSelection()
    }

    /**
     * Matches on id only; with duplicate ids, the earliest gathered item wins.
     */
    fun findSuggestionById(id: String): AddressAutoCompleteItem? =
        suggestionResults.firstOrNull { it.id == id }

    /**
     * Builds a via row model tagged ViaFieldType(id) and focused. It also makes that row the
     * focused field as a side effect, which restoreSelection relies on.
     */
    fun buildInputState(
        id: String,
        description: String,
    ): AddressInputFieldModel {
        // Callers pass the via address id, or "" when it is absent, so two vias without ids get
        // equal tags, and tag lookups then find the first of them.
        val fieldType = ViaFieldType(id)
        addressFieldType = fieldType

        // On focus, each row's text is reset to its chosen address description, which drops any
        // half-typed text, and only the row whose tag equals the new addressFieldType stays
        // focused.
        return AddressInputFieldModel(
            inputFieldModel = InputFieldModel(
                value = description,
                hint = getAppString(R.string.via_address_input),
                tag = ViaFieldType(id),
                isFocused = true,
                onValueChange = ViaTextChangedFunction(this),
                onFocusChange = { _: Boolean, fieldTag: Any? ->
                    switchFieldType(fieldTag as? AddressFieldType)
                    trackAsync(errorReporter, AddressFieldFocusedEvent)
                    val updatedItems = selectedAddresses.map { it.first }.toMutableList()
                    selectedAddresses.forEachIndexed { index, entry ->
                        updatedItems[index] = entry.first.copy(
                            inputFieldModel = entry.first.inputFieldModel.copy(
                                value = entry.second?.description,
                                isFocused = addressFieldType == entry.first.inputFieldModel.tag,
                            )
                        )
                    }
                    updatedItems.forEachIndexed { index, item -> selectedAddresses[index] = selectedAddresses[index].copy(first = item) }
                    suggestionItems.value = updatedItems
                },
                onClear = {
                    addressFieldType = ViaFieldType(id)
                    applySelectedAddress()
                }
            ),
            action = IconModel(
                resourceId = R.drawable.ic_clear,
                onClick = RemoveViaAction(
                    this,
                    ViaFieldType(id)
                )
            ),
        )
    }

    /**
     * Returns null instead of -1 when the focused field is not a via row.
     */
    fun findSelectedIndex(): Int? =
        selectedAddresses.indexOfFirst { it.first.inputFieldModel.tag == addressFieldType }.takeIf { it != -1 }

    /**
     * Needs pickup and destination coordinates, plus an address for every via row. With 2 rows and
     * 1 via set, viaAddresses has size 1 and the check fails.
     */
    fun isSelectionComplete(): Boolean {
        val viasMatch = (selectedRide.viaAddresses?.size ?: 0) == selectedAddresses.size
        return selectedRide.pickupAddress?.coordinates != null
                && selectedRide.destinationAddress?.coordinates != null
                && viasMatch
    }

    /**
     * Resolves focus first, so the isFocused flags below reflect the new field type.
     */
    fun showFieldInput(inputType: AddressFieldType?) {
        resolveFieldType(inputType)
        updateMenu()

        // The pickup model is built only when loadViasEnabled runs this lambda, with the flag that
        // decides whether the add-via icon appears.
        val setupPickupField = { viasEnabled: Boolean ->
            pickupFieldState.value = AddressInputFieldModel(
                inputFieldModel = InputFieldModel(
                    value = pickupDescription,
                    hint = getAppString(R.string.addresses_screen_hint_pickup),
                    tag = DefaultFieldType,
                    isFocused = addressFieldType == DefaultFieldType,
                    onValueChange = PickupTextChangedRef(this),
                    onFocusChange = FocusPickupRef(this),
                    onClear = ResetViewModelLambda(this)
                ),
                action = if (viasEnabled) IconModel(
                    resourceId = R.drawable.ic_add,
                    onClick = AddViaAction(this),
                ) else null,
            )
        }
        viewModelScope.launch { loadViasEnabled(setupPickupField, this@AddressViewModel) }
        destinationFieldState.value = AddressInputFieldModel(
            inputFieldModel = InputFieldModel(
                value = destinationDescription,
                hint = getAppString(R.string.addresses_screen_hint_destination),
                tag = EmptyFieldType,
                isFocused = addressFieldType == EmptyFieldType,
                onValueChange = DestinationTextChangedFunction(this),
                onFocusChange = OnFocusDestinationFunction(this),
                onClear = ClearSelectionFunction(this)
            ),
        )
        viewModelScope.launch(Dispatchers.IO, ) { readyToLoadBookingAction(this@AddressViewModel) }
    }

    /**
     * Items that SuggestionMapper turns into null are dropped. Favourite actions are attached only
     * to favourite items, and only when onFavouriteSelected was supplied.
     */
    fun mapSuggestions(results: List<AddressAutoCompleteItem>): ArrayList<AddressSuggestionModel> {
        val mapped = ArrayList<AddressSuggestionModel>()
        results.forEach { result ->
            val converted = SuggestionMapper.map(
                getApplication(),
                result,
                ItemSelectedReference(this),
                FavouriteAddFunction(this),
                if (result is AddressAutoCompleteFavourite && onFavouriteSelected != null) {
                    FavouriteActionsFunction(this)
                } else {
                    null
                }
            )
            if (converted != null) {
                mapped.add(converted)
            }
        }
        return mapped
    }

    /**
     * Replaces any pending fetch with an immediate one, without a loading state or the debounce.
     * refresh is passed to the repository.
     */
    fun refreshSuggestions(refresh: Boolean) {
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch(Dispatchers.IO) {
            fetchAddressSuggestions("", false, refresh)
        }
    }

    /**
     * A repeat of the current type does nothing, so focusing the same field again does not reload
     * suggestions.
     */
    fun switchFieldType(inputType: AddressFieldType?) {
        if (this.addressFieldType != inputType) {
            refreshSuggestions(false)
            resolveFieldType(inputType)
        }
    }

    /**
     * Unfocuses the rows before dropping them, then forces a refreshed default list.
     */
    fun clearAll() {
        addressFieldType = null
        refreshFieldStates()
        selectedAddresses.clear()
        suggestionItems.value = arrayListOf()
        refreshSuggestions(true)
    }

    // Without a given type, moves the focus to the next field that still has no address.
    fun resolveFieldType(inputType: AddressFieldType?) {
        if (inputType != null) {
            addressFieldType = inputType
        } else {
            // Puts the fields in screen order: pickup, then the via rows, then destination. With
            // two vias, indices 0 to 3 are pickup, via0, via1, destination.
            val fields = mutableListOf(pickupFieldState.value, destinationFieldState.value)
            fields.addAll(1, selectedAddresses.map { it.first })

            // The scan starts just after the focused field. A tag that is not found gives -1, so
            // the scan starts at pickup, and with no focus startIndex is the last index, so
            // candidate (3 + 1 + 0) % 4 = 0 is pickup too.
            val startIndex = if (addressFieldType != null) {
                val indexOfFirst = fields.indexOfFirst {
                    it.inputFieldModel.tag == addressFieldType
                }
                if (indexOfFirst < 0) -1 else indexOfFirst
            } else {
                fields.size - 1
            }

            var changed = false
            for (step in 0 until fields.size) {
                if (changed) break
                // Wraps around: with via0 focused (index 1) among 4 fields, the candidates are 2,
                // 3, 0 and 1.
                val candidate = (startIndex + 1 + step) % fields.size

                when (candidate) {
                    0 -> {
                        if (selectedRide.pickupAddress == null) {
                            addressFieldType = DefaultFieldType
                            changed = true
                        }
                    }

                    fields.size - 1 -> {
                        if (selectedRide.destinationAddress == null) {
                            addressFieldType = EmptyFieldType
                            changed = true
                        }
                    }

                    else -> {
                        // Via candidate i maps to selectedAddresses[i - 1]; a row qualifies only
                        // while its address is null.
                        if (selectedAddresses.size > 0) {
                            val viaIndex = candidate - 1
                            if (viaIndex in 0..selectedAddresses.size - 1 &&
                                selectedAddresses[viaIndex].second == null
                            ) {
                                addressFieldType = selectedAddresses[viaIndex].first.inputFieldModel.tag as? AddressFieldType
                                changed = true
                            }
                        }
                    }
                }
            }
            // If every field already has an address, addressFieldType is left unchanged, but the
            // models are still republished.
            updateFieldStates()
        }
    }

    /**
     * Rebuilds the destination model with the new text and the old action and flag, then refreshes
     * the toolbar.
     */
    fun updateDestination(title: String) {
        destinationDescription = title
        destinationFieldState.value = AddressInputFieldModel(
            this.destinationFieldState.value.inputFieldModel.copy(value = title),
            this.destinationFieldState.value.action,
            this.destinationFieldState.value.isAddressSet
        )
        updateMenu()
    }

    /**
     * Republishes every field from the current selection: pickup and destination take their stored
     * descriptions, via rows take their chosen address descriptions, isAddressSet is recomputed
     * from the addresses, and focus follows addressFieldType.
     */
    fun updateFieldStates() {
        pickupFieldState.value = AddressInputFieldModel(
            inputFieldModel = pickupFieldState.value.inputFieldModel.copy(
                value = pickupDescription,
                isFocused = addressFieldType == DefaultFieldType
            ),
            action = pickupFieldState.value.action,
            isAddressSet = selectedRide.pickupAddress != null,
        )

        val updatedItems = selectedAddresses.map { it.first }.toMutableList()
        selectedAddresses.forEachIndexed { index, entry ->
            updatedItems[index] = AddressInputFieldModel(
                inputFieldModel = entry.first.inputFieldModel.copy(
                    value = entry.second?.description,
                    isFocused = addressFieldType == entry.first.inputFieldModel.tag,
                ),
                action = entry.first.action,
                isAddressSet = entry.second != null,
            )
        }
        updatedItems.forEachIndexed { index, item -> selectedAddresses[index] = selectedAddresses[index].copy(first = item) }
        suggestionItems.value = updatedItems

        destinationFieldState.value = AddressInputFieldModel(
            inputFieldModel = destinationFieldState.value.inputFieldModel.copy(
                value = destinationDescription,
                isFocused = addressFieldType == EmptyFieldType,
            ),
            action = destinationFieldState.value.action,
            isAddressSet = selectedRide.destinationAddress != null,
        )
    }

    fun updatePickupDescription(title: String) {
        pickupDescription = title
        // For a plus-code pickup, the typed text also becomes the address description, so the
        // later refresh in completeSelection does not overwrite it.
        if (selectedRide.pickupAddress?.isPlusCode == true) {
            selectedRide.pickupAddress = selectedRide.pickupAddress?.copy(description = title)
        }
        pickupFieldState.value = AddressInputFieldModel(
            inputFieldModel = pickupFieldState.value.inputFieldModel.copy(value = pickupDescription),
            pickupFieldState.value.action,
            pickupFieldState.value.isAddressSet
        )
        updateMenu()
    }

    /**
     * The OK action is omitted only while the selection is incomplete and none is shown yet. Once
     * shown, it stays and is disabled whenever the selection is incomplete. menuState.value gives
     * the last applied value, so a post that is still pending is not seen here.
     */
    fun updateMenu() {
        val backAction = IconModel(
            resourceId = R.drawable.ic_arrow_left,
            onClick = AddressDismissFunction(this)
        )
        if (!isSelectionComplete() && menuState.value?.toolbarAction == null) {
            menuState.postValue(
                ToolbarModel(
                    toolbarNavigationIconModel = backAction,
                    toolbarAction = null
                )
            )
        } else {
            menuState.postValue(
                ToolbarModel(
                    toolbarNavigationIconModel = backAction,
                    toolbarAction = ActionableTextModel(
                        text = getAppString(R.string.generic_menu_ok),
                        enabled = isSelectionComplete(),
                        onClick = ToolbarActionLauncher(this)
                    )
                )
            )
        }
    }

    /**
     * Sets the address of the focused via row and does nothing when no via row is focused. The
     * row's field model is not refreshed here.
     */
    fun replaceSelectedAddress(item: DomainAddress) {
        val index = findSelectedIndex() ?: return
        val current = selectedAddresses[index]
        selectedAddresses[index] = Pair(current.first, item)
        selectedRide.viaAddresses = selectedAddresses.mapNotNull { it.second }
    }

    /**
     * Rewrites each row's text from its chosen address, null when unset, and keeps the row's
     * isAddressSet as it was, unlike updateFieldStates.
     */
    fun rebuildLists() {
        val updatedItems = selectedAddresses.map { it.first }.toMutableList()
        selectedAddresses.forEachIndexed { index, entry ->
            updatedItems[index] = AddressInputFieldModel(
                inputFieldModel = entry.first.inputFieldModel.copy(
                    value = entry.second?.description
                ),
                action = entry.first.action,
                isAddressSet = entry.first.isAddressSet,
            )
        }
        updatedItems.forEachIndexed { index, item -> selectedAddresses[index] = selectedAddresses[index].copy(first = item) }
        suggestionItems.value = updatedItems
        updateMenu()
    }

    override fun onRetry2() {
        trackAsync(errorReporter, PickupDestinationViewedEvent)
        // true forces the repository to refresh the empty-query suggestions.
        refreshSuggestions(true)
    }

    /** BaseAddressSearchFragment reloads the suggestions (on resume, after a favourite's action) as refresh(). */
    override fun refresh() = onRetry2()

    override fun requestDismiss() {
        // Resets focus and the toolbar and drops the via rows.
        addressFieldType = null
        postMenuState()
        refreshFieldStates()
        selectedAddresses.clear()
        suggestionItems.value = arrayListOf()
        viewModelScope.launch(Dispatchers.IO) {
            // Passes selectedDraft, the copy taken in restoreSelection, instead of the edited
            // selectedRide, then signals that the dismissal is confirmed.
            saveAddressUseCase.load(selectedDraft)
            onDismissConfirmed()
        }
    }

    companion object {
        /**
         * Debounce in milliseconds between the last keystroke and the autocomplete request.
         */
        private const val AUTO_COMPLETE_DELAY: Long = 350
    }
}
