/*
 * Starts OnPaymentSelectedCoroutine for the PairingFinalizationViewModel in a new coroutine on its
 * viewModelScope with the IO dispatcher; invoke returns at once, and the job is cancelled when
 * that scope is.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.pairing.finalization.PairingFinalizationViewModel
import app.pairing.finalization.OnPaymentSelectedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Method reference () -> Unit */
class PaymentSelectedRef(private val receiver: PairingFinalizationViewModel) : Function0<Unit> {
    override operator fun invoke() {
        receiver.viewModelScope.launch(context = Dispatchers.IO) { OnPaymentSelectedCoroutine(receiver).invoke() }
    }
}
