package app.addresssearch

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.cell.model.AddressInputFieldModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The pickup and destination fields as the main bottom sheet reads them. */
val AddressViewModel.primaryUiState: AddressInputFieldModel
    get() = pickupFieldState.value

val AddressViewModel.secondaryUiState: AddressInputFieldModel
    get() = destinationFieldState.value

val AddressViewModel.pickupAddressState: MutableState<AddressInputFieldModel>
    get() = pickupFieldState

/** Keeps the route chosen so far in the current booking. */
fun AddressViewModel.storeDestinationInputToCache() {
    viewModelScope.launch(Dispatchers.IO) { saveAddressUseCase.load(selectedRide) }
}
