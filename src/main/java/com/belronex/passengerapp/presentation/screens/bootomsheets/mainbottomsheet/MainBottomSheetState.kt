/*
 * Keeps one bottom sheet that switches between a pickup screen and an address screen, sharing the
 * pickup and address view models it is given. The current Screen decides which source feeds the
 * toolbar and the suggestion list. The mediators set up in init forward only the active screen's
 * updates, and showScreen copies in the active screen's current values at each switch. Sheet
 * expansion, reset, scroll-to-top and result events go out as LiveData for the fragment to
 * observe. initialize fills the toolbar and list from the pickup screen's current values before
 * any source has changed.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.addresssearch.AddressViewModel
import app.analytics2.TrackEventUseCaseImpl
import app.cell.model.AddressInputFieldModel
import app.cell.model.BannerModel
import app.cell.model.InputFieldModel
import app.cell.model.PickupSearchItemButtonModel
import app.cell.model.ToolbarModel
import app.pickup.PickupViewModel
import app.util2.Event
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fieldmodel.EmptyFieldType
import fieldmodel.SheetMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listitem.AutoCompleteListItem
import pickup.ResetRequested

/**
 * The booking screen's main bottom sheet (PickupAddressFragment): the pickup screen with its banners and
 * favourites, and the address screen (route fields and suggestions) that the destination search opens.
 */
class MainBottomSheetState(
    application: Application,
    val pickupViewModel: PickupViewModel,
    val addressViewModel: AddressViewModel,
    val tracker: TrackEventUseCaseImpl,
) : BaseViewModel(application) {

    enum class Screen { PICKUP, ADDRESS }

    enum class BottomSheetState { BOTTOMSHEET_COLLAPSED, BOTTOMSHEET_EXTENDED }

    var screen: Screen = Screen.PICKUP
    var sheetMode: SheetMode = SheetMode.WRAP

    val sheetState = MutableLiveData<BottomSheetState>()
    val resetEvent = MutableLiveData<Event<ResetRequested>>()
    val searchButton = MutableLiveData<PickupSearchItemButtonModel?>()
    /**
     * Starts as an empty field model; updateSecondaryAddressState replaces it whole each time.
     */
    val destinationState: MutableState<AddressInputFieldModel> = mutableStateOf(AddressInputFieldModel(InputFieldModel()))
    val toolbarModel = MediatorLiveData<ToolbarModel?>()
    val scrollToTopEvent = MutableLiveData<Event<Unit>>()
    val resultCompleteEvent = MutableLiveData<Event<Unit>>()
    val bannerState = MutableLiveData<BannerModel?>()

    /** The list under the fields: the favourites on the pickup screen, the address matches on the address screen. */
    val suggestions = MediatorLiveData<List<AutoCompleteListItem?>>()

    /** The stops between pickup and destination. */
    val routeState: MutableState<List<AddressInputFieldModel>>
        get() = addressViewModel.suggestionItems

    val pickupPairingWidgetViewModel get() = pickupViewModel
    val pairPayViewModel get() = pickupViewModel

    init {
        // Each source below writes through only while its own screen is shown, so an update from
        // the hidden screen is dropped rather than overwriting what is visible.
        toolbarModel.addSource(addressViewModel.menuState) { if (screen == Screen.ADDRESS) toolbarModel.value = it }
        suggestions.addSource(pickupViewModel.otherBannersLiveData) { if (screen == Screen.PICKUP) suggestions.value = it }
        suggestions.addSource(addressViewModel.suggestionsLiveData) { if (screen == Screen.ADDRESS) suggestions.value = it }
    }

    fun initialize() {
        showScreen(Screen.PICKUP)
    }

    fun startDestinationSearch() {
        showScreen(Screen.ADDRESS)
        addressViewModel.showFieldInput(EmptyFieldType)
        setSheetState(BottomSheetState.BOTTOMSHEET_EXTENDED)
    }

    // Back to the pickup screen (the address screen calls this when its route is complete, off the main thread), unless
    // the route waits there for its toolbar's OK
    fun launchSheet() {
        // Runs on the main dispatcher because showScreen sets LiveData values directly, which must
        // happen on the main thread, and this is called from off it.
        viewModelScope.launch(Dispatchers.Main) {
            // A non-null toolbar action means the address screen is still waiting for
            // confirmation, so the sheet stays where it is and nothing below runs.
            if (screen == Screen.ADDRESS && addressViewModel.menuState.value?.toolbarAction != null) return@launch
            showScreen(Screen.PICKUP)
            // refresh runs after showScreen so it sees PICKUP and passes null to showFieldInput
            // instead of reopening an empty field.
            refresh()
            setSheetState(BottomSheetState.BOTTOMSHEET_COLLAPSED)
            scrollToTopEvent.postValue(Event(Unit))
        }
    }

    private fun showScreen(screen: Screen) {
        this.screen = screen
        // The mediators forward only later changes, so the active screen's current values are
        // copied in here; the pickup screen gets no toolbar (null).
        toolbarModel.value = if (screen == Screen.ADDRESS) addressViewModel.menuState.value else null
        suggestions.value = if (screen == Screen.ADDRESS) addressViewModel.suggestionsLiveData.value
            else pickupViewModel.otherBannersLiveData.value
    }

    // The fields keep their focus only on the address screen
    fun updatePrimaryAddressState(state: AddressInputFieldModel) {
        // Only a focused state off the address screen is written, with its focus cleared; any
        // other state leaves pickupFieldState untouched.
        if (screen != Screen.ADDRESS && state.inputFieldModel.isFocused) {
            addressViewModel.pickupFieldState.value = state.copy(inputFieldModel = state.inputFieldModel.copy(isFocused = false))
        }
    }

    fun updateSecondaryAddressState(state: AddressInputFieldModel) {
        // Always written, but focus survives only on the address screen: a focused state arriving
        // while on PICKUP is stored with isFocused false.
        destinationState.value = state.copy(
            inputFieldModel = state.inputFieldModel.copy(isFocused = state.inputFieldModel.isFocused && screen == Screen.ADDRESS),
        )
    }

    fun onFavouriteActionCompleted() {
        refresh()
    }

    fun setSheetState(state: BottomSheetState) {
        // postValue lets any thread call this; observers get the value later on the main thread,
        // and of several quick posts only the last is delivered.
        sheetState.postValue(state)
    }

    fun reinitPickupViewModel() {
        setSheetState(BottomSheetState.BOTTOMSHEET_COLLAPSED)
    }

    fun resetAddressState() {
        // Clears the address view model first, then returns to the pickup screen with its current
        // banners in the list.
        addressViewModel.clearAll()
        showScreen(Screen.PICKUP)
    }

    override fun refresh() {
        pickupViewModel.onRetry2()
        // On the address screen the field input reopens with an empty field; on the pickup screen
        // it is given null.
        addressViewModel.showFieldInput(if (screen == Screen.ADDRESS) EmptyFieldType else null)
    }
}
