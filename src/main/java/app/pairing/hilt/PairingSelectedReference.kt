/*
 * Handles a tap on a pairing row by index. It records the selection event, resolves the row to its
 * DomainPairingInfo and confirms it while the rows show it as selected.
 */
package app.pairing.hilt

import androidx.lifecycle.viewModelScope
import app.analytics.events.PairPaySearchDriverSelectedEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PairingSelectedReference(
    private val viewModel: PairingInfoSelectionViewModel,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val vm = viewModel
        vm.trackAsync(vm.pairingStore, PairPaySearchDriverSelectedEvent)
        val pairingItems = vm.pairingItems
        val pairingInfos = vm.pairingInfos
        val currentItems = pairingItems.value
        val selectedRow = currentItems?.getOrNull(index)
        val selectedItem = if (selectedRow != null) {
            // first throws if no info has that reference, so the rows must come from the current
            // pairingInfos. An index out of range gives null and only clears the selection.
            pairingInfos.first { it.bookingReferenceId == selectedRow.bookingReferenceId }
        } else {
            null
        }
        vm.selectedPairing = selectedItem
        selectedItem?.let {
            pairingItems.postValue(vm.buildItems(pairingInfos))
            vm.viewModelScope.launch(Dispatchers.Default) {
                vm.confirmPairingInfo(selectedItem)
            }.invokeOnCompletion {
                vm.selectedPairing = null
                pairingItems.postValue(vm.buildItems(pairingInfos))
            }
        }
    }
}
