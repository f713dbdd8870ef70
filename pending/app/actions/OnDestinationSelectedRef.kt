package app.actions

import app.pairing.finalization.PairingFinalizationViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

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
    override fun invoke() {
        (receiver as PairingFinalizationViewModel).onDestinationSelected()
    }
}
