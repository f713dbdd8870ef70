package app.pickup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The pair-pay chip's click: tracks it and hands on to the sheet (PairingChipContinuation). */
class PairingChipSelectedAction(
    private val viewModel: PickupViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onPairingChipSelected()
        }
    }
}
