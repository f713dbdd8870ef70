/*
 * Takes a PairingCoordinatorImpl and presents it as a two-argument function over two nullable
 * Strings.
 */
package app.navigation7

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen

@Suppress("KotlinFunctionalInterfaceConversion")
class GoToPaymentAuthorizationReferenceDispatch(
    receiver: PairingCoordinatorImpl,
) : zz.i_2(2,
    receiver,
    PairingScreen::class.java,
    "goToPaymentAuthorization",
    "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V",
),
    Function2<String?, String?, Unit> {
    /**
     * Casts w to PairingScreen and calls showMessage(p1, p2) with the arguments in order.
     */
    override fun invoke(
        p1: String?,
        p2: String?,
    ): Unit = (w as PairingScreen).showMessage(p1, p2)
}
