/*
 * Takes a PairingCoordinatorImpl and presents it as a no-argument Function0.
 */
package app.navigation7

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen

@Suppress("KotlinFunctionalInterfaceConversion")
class GoToDestinationReferenceDispatch(
    receiver: PairingCoordinatorImpl,
) : zz.i_2(0,
    receiver,
    PairingScreen::class.java,
    "goToDestination",
    "goToDestination()V",
),
    Function0<Unit> {
    /**
     * Casts w to PairingScreen and calls navigateBack(); the body returns Unit.
     */
    override operator fun invoke() {
        (w as PairingScreen).navigateBack()
    }
}
