/*
 * Zero-argument callback that casts w to PairingScreen and calls dismissDialog synchronously.
 */
package app.actions

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen
import zz.i_2

class PairingEndRef(
    receiver: PairingCoordinatorImpl,
) : i_2(0, receiver, PairingScreen::class.java, "end", "end()V"),
    Function0<Unit> {
    override fun invoke(): Unit = (w as PairingScreen).dismissDialog()
}
