/*
 * Takes a PairingCoordinatorImpl and presents it as a no-argument Function0.
 */
package app.navigation7

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen

@Suppress("KotlinFunctionalInterfaceConversion")
class OnCreditCardActionsDismissedReferenceDispatch(
    receiver: PairingCoordinatorImpl,
) : zz.i_2(0,
    receiver,
    PairingScreen::class.java,
    "onCreditCardActionsDismissed",
    "onCreditCardActionsDismissed()V",
),
    Function0<Unit> {
    /**
     * Casts w to PairingScreen and calls hideKeyboard().
     */
    override fun invoke(): Unit = (w as PairingScreen).hideKeyboard()
}
