package app.actions

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/** Reference for: PairingCoordinatorImpl::goToAddCreditCard */
class GoToAddCreditCardRef2(boundReceiver: PairingCoordinatorImpl) :
    FunctionReference(
        0,
        boundReceiver,
        PairingScreen::class.java,
        "goToAddCreditCard",
        "goToAddCreditCard()V"
    ),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as PairingScreen).goToAddCreditCard()
    }
}
