/*
 * Suspending no-argument callback that awaits PairingScreen.onPairingInfoSelectionDismissed on w
 * and returns its result as Any?; it must be called from a coroutine.
 */
package app.actions

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen
import zz.i_2

class PairingInfoSelectionDismissedRef(
    receiver: PairingCoordinatorImpl,
) : i_2(1, receiver, PairingScreen::class.java, "onPairingInfoSelectionDismissed", "onPairingInfoSelectionDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Any? {
    override suspend fun invoke(): Any? = (w as PairingScreen).onPairingInfoSelectionDismissed()
}
