/*
 * Exposes PairingFinalizationViewModel's onDestinationSelected as a zero-argument callback.
 */
package app.actions

import app.pairing.finalization.PairingFinalizationViewModel
import zz.i_2 as FunctionReference
import zz.receiver

/** Reference for: PairingFinalizationViewModel::onDestinationSelected */
class OnDestinationSelectedRef(receiver: PairingFinalizationViewModel) :
    FunctionReference(
        0,
        receiver,
        PairingFinalizationViewModel::class.java,
        "onDestinationSelected",
        "onDestinationSelected()V"
    ),
    Function0<Unit> {
    /**
     * Casts receiver to PairingFinalizationViewModel and calls onDestinationSelected; a mismatched
     * type fails with ClassCastException.
     */
    override fun invoke() {
        (receiver as PairingFinalizationViewModel).onDestinationSelected()
    }
}
