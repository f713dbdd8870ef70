/*
 * Turns a bound PairingCoordinatorImpl into a no-argument callback that treats it as a
 * PairingScreen.
 */
package app.actions

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen
import zz.i_2

/** Reference for: PairingCoordinatorImpl::goToAddCreditCard */
class GoToAddCreditCardRef2(boundReceiver: PairingCoordinatorImpl) :
    i_2(
        0,
        boundReceiver,
        PairingScreen::class.java,
        "goToAddCreditCard",
        "goToAddCreditCard()V"
    ),
    Function0<Unit> {
    /**
     * Only triggers showProgress and returns Unit.
     */
    override fun invoke() {
        (w as PairingScreen).showProgress()
    }
}
